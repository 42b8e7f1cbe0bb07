/*
 * Shows a web view screen that loads one fixed search page on creation, skipping the load when the
 * layout holds no web view.
 */
package es.prisator.titulares;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class navegar extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.miwebview);
		WebView navegador = (WebView) findViewById(R.id.webview);
		if (navegador != null) {
			navegador.loadUrl("http://www.google.es");
		}
		

	}

}
