package com.g6677.android.cpdu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {

    /** Thread that performs the Splash Screen pause*/
	private Thread mSplashThread;
	
	@Override
    public void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
	    // Splash screen view
	    setContentView(R.layout.splash);
	    final Activity activity = this;
        // The thread to wait for splash screen events
        mSplashThread =  new Thread(){
                @Override
            public void run(){
                    try {
                        // wait() must hold this thread object's monitor, or it throws
                        // IllegalMonitorStateException.
                        synchronized(this){
                                // Wait given period of time
                                wait(2000);
                        }
                    }
                    catch(InterruptedException ex){                    
                    }
					
       			    // Finishing the splash first keeps it out of the back stack, so Back from the
       			    // game does not return to it.
       			    finish();
					
       			    // Run next activity
                    Intent intent = new Intent();
                    intent.setClass(activity, XmasPrincessActivity.class);

                    startActivity(intent);
                }
        };
          
        mSplashThread.start();
	}
}
