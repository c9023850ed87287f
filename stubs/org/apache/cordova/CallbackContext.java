// Stand-in for Apache Cordova's CallbackContext: only the members that admob.java and the start call.
package org.apache.cordova;

public class CallbackContext {
  private final String callbackId;
  private final CordovaWebView webView;
  private boolean finished;

  public CallbackContext(String callbackId, CordovaWebView webView) {
    this.callbackId = callbackId;
    this.webView = webView;
  }

  /** Once a result without keepCallback is sent, the callback is finished and later results are dropped. */
  public void sendPluginResult(PluginResult pluginResult) {
    if (finished) {
      // Drops the result silently; Cordova's also logs a warning naming the callback id.
      return;
    }
    finished = !pluginResult.getKeepCallback();
    webView.sendPluginResult(pluginResult, callbackId);
  }

  public void success() {
    sendPluginResult(new PluginResult(PluginResult.Status.OK));
  }

  public void error(String message) {
    sendPluginResult(new PluginResult(PluginResult.Status.ERROR, message));
  }
}
