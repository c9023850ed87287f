/*
 * Replays a calls file, named by the calls system property, against the harness's plugin and
 * prints every answer. Pause and resume lines reach onPause and onResume, and any other nonblank
 * line is an action with an optional JSON argument array.
 */
package org.apache.cordova.test;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The start: hands each line of a calls file to admob.java as Cordova would and prints each answer.
 * A line is an action and its JSON arguments, or pause or resume. Run:
 * mvn -q test -Dtest=AdmobExample -Dcalls=FILE
 */
public class AdmobExample extends AdmobHarness {
  @Test
  public void run() throws Exception {
    ShadowLog.stream = System.out;
    CordovaWebView webView = (result, callbackId) -> System.out.println(describe(callbackId, result));

    List<String> lines = Files.readAllLines(Paths.get(System.getProperty("calls")));
    for (int i = 0; i < lines.size(); i++) {
      // Splitting at the first space only keeps spaces inside the JSON intact, and a blank line
      // gives a single empty entry that no branch acts on.
      String[] call = lines.get(i).trim().split(" ", 2);
      if (call[0].equals("pause")) {
        plugin.onPause(false);
      }
      else if (call[0].equals("resume")) {
        plugin.onResume(false);
      }
      else if (!call[0].isEmpty()) {
        JSONArray args = new JSONArray(call.length > 1 ? call[1] : "[]");
        // The callback id is the file's 1-based line number, so the third line answers as 3 and
        // each printed answer points back to its call.
        plugin.execute(call[0], args, new CallbackContext(String.valueOf(i + 1), webView));
      }
    }
  }
}
