package es.prisator.titulares;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class splash extends Activity {
	private Thread splashThread;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		String lChTamañoPantalla = "HVGA";
		int screenHeight;
		int screenWidth;

		super.onCreate(savedInstanceState);

		Window win = getWindow();
		screenHeight = win.getWindowManager().getDefaultDisplay().getHeight();
		screenWidth = win.getWindowManager().getDefaultDisplay().getWidth();

		// Sizes are matched to exact pixel values in either orientation: 240x320 gives QVGA,
		// 480x800 gives WVGA, and anything else stays HVGA. The window flags precede
		// setContentView as Android requires.
		if ((screenHeight == 320 && screenWidth == 240) || (screenHeight == 240 && screenWidth == 320)) {
			win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			requestWindowFeature(Window.FEATURE_PROGRESS);
			lChTamañoPantalla = "QVGA";

		}

		if ((screenHeight == 480 && screenWidth == 800) || (screenHeight == 800 && screenWidth == 480)) {
			lChTamañoPantalla = "WVGA";
		}

		// == works here only because every value assigned is an interned string literal.
		if (lChTamañoPantalla == "HVGA") {
			setContentView(R.layout.titulareshvga);
		}
		if (lChTamañoPantalla == "QVGA") {
			setContentView(R.layout.titularesqvga);
		}
		if (lChTamañoPantalla == "WVGA") {
			setContentView(R.layout.titulareswvga);
		}

		// Waits 2000 ms in twenty 100 ms sleeps, then opens the list. onDestroy interrupts the wait,
		// and then the list is not opened. finish keeps the splash off the back stack.
		splashThread = new Thread() {
			@Override
			public void run() {
				try {
					int waited = 0;
					while (waited < 2000) {
						sleep(100);
						waited += 100;
					}

				} catch (InterruptedException e) {
					// Kept for the check below, as catching it clears it.
					interrupt();

				} finally {
					if (!isInterrupted()) {
						Intent listaActivity = new Intent(splash.this, pruebaListView.class);

						startActivity(listaActivity);
						finish();
					}
				}
			}
		};
		splashThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash rotated or left during the wait opens no list; its new instance waits anew.
		splashThread.interrupt();
	}
}
