/*
 * Empty subclass that inherits all of its behavior from AbsWXCallbackActivity.
 */
package com.dorbeza.youshengxi.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
