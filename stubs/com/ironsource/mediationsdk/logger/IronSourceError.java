// Stand-in for the ironSource mediation SDK's IronSourceError: a plain value.
package com.ironsource.mediationsdk.logger;

/**
 * Has no getters, unlike the SDK's getErrorCode and getErrorMessage.
 */
public class IronSourceError {
  private final int code;
  private final String message;

  public IronSourceError(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
