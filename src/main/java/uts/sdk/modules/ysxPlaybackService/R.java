package uts.sdk.modules.ysxPlaybackService;

public final class R {
  private R() {}
}
