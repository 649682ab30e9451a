package com.zenvonia.shootbubble;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * The program's start: the game view, with the ad banner's slot over it. The screens run on the
 * GL thread and reach the views through the messages handled here.
 */
public class ShootBubbleActivity extends AndroidApplication {
	public static Activity currentActivity;
	public static boolean exit_application=false;
	public static boolean has_show=false;
	public static boolean is_ads_show=false;
	public static int current_screen_index=-1;

	// The banner's slot; no ad SDK fills it here.
	View adView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		currentActivity=this;

		AndroidApplicationConfiguration config=new AndroidApplicationConfiguration();
		config.useGL20=false;
		RelativeLayout layout=new RelativeLayout(this);
		layout.addView(initializeForView(new ShootBubbleGame(),config));

		adView=new View(this);
		adView.setVisibility(View.GONE);
		RelativeLayout.LayoutParams adParams=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,75);
		adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layout.addView(adView,adParams);
		setContentView(layout);

		handler=new Handler()
		{
			@Override
			public void handleMessage(Message message)
			{
				switch(message.what)
				{
				// Loading finished
				case 3:
					is_ads_show=true;
					adView.setVisibility(View.VISIBLE);
					break;
				case 5:
					adView.setVisibility(View.VISIBLE);
					break;
				case 6:
					adView.setVisibility(View.GONE);
					break;
				// Rate
				case 7:
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName())));
					break;
				// More games
				case 4:
					startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:Zenvonia")));
					break;
				default:
					break;
				}
			}
		};
	}
}
