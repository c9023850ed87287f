// Stand-in for the Google Mobile Ads SDK's AdRequest: no network; an empty request.
package com.google.android.gms.ads;

public class AdRequest {
  static final int ERROR_CODE_INVALID_REQUEST = 1;

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
