package uts.sdk.modules.ysxExternalLinkAccount;

public final class R {
  private R() {}
}
