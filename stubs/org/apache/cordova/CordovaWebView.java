// Stand-in for Apache Cordova's CordovaWebView: only the members that admob.java and the start call.
package org.apache.cordova;

public interface CordovaWebView {
  /** Hands a plug-in's result back to JavaScript's callback of that id. */
  void sendPluginResult(PluginResult result, String callbackId);
}
