// Stand-in for Apache Cordova's PluginResult: only the members that admob.java and the start call.
package org.apache.cordova;

public class PluginResult {
  public enum Status { OK, ERROR }

  private final Status status;
  private final String message;
  private boolean keepCallback;

  public PluginResult(Status status) {
    // Gives an empty message; Cordova's gives the status's own text, such as OK.
    this(status, "");
  }

  public PluginResult(Status status, String message) {
    this.status = status;
    this.message = message;
  }

  public PluginResult(Status status, boolean message) {
    this(status, String.valueOf(message));
  }

  public void setKeepCallback(boolean keepCallback) {
    this.keepCallback = keepCallback;
  }

  public boolean getKeepCallback() {
    return keepCallback;
  }

  public Status getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }
}
