/*
 * Main game activity. On creation it locks the screen to sensor-driven landscape and starts SDK
 * setup. It turns the back key into an exit-confirmation dialog, forwards pause and resume to
 * Adjust, and kills the process on exit. Its static methods let game-side code reach SdkManager
 * account features without holding an activity reference.
 */
package org.zalleren.girls;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import base.org.zalleren.girls.BaseGirlsActivity;

import com.adjust.sdk.Adjust;

import org.zalleren.girls.sdk.SdkManager;

public class GirlsActivity extends BaseGirlsActivity {

	private static final String TAG = "GirlsActivity";
	/**
	 * Created on the first back press and reused for every later dialog of this activity.
	 */
	private AlertDialog.Builder builder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		System.out.println("GirlsActivity onCreate");
		// Runs after super.onCreate. SdkManager.initSdk ignores repeat calls, so a recreated
		// activity does not set up the SDKs twice.
		SdkManager.initSdk();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is consumed here and routed to the confirmation dialog; every other key
		// falls through to the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onBackPressed() {
		Log.i(TAG,"onBackPressed, 游戏需要提供退出界面 ");

		if(builder == null)
			builder = new AlertDialog.Builder(this);


		builder.show().dismiss();
		// The positive button only dismisses the dialog. The negative button dismisses it and
		// calls destroyGame, which ends the process.
		builder.setPositiveButton("繼續遊戲", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		}).setNegativeButton("退出遊戲", new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
				destroyGame();
			}

		}).setMessage("確定要退出遊戲嗎?").create().show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "GirlsActivity onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void destroyGame() {
		super.destroyGame();
		Log.d(TAG, "destroyGame");
		SdkManager.destory();
		finish();
		// System.exit terminates the whole process right after finish, so onDestroy and later
		// lifecycle callbacks may never run.
		System.exit(0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "GirlsActivity onDestroy");
	}

	@Override
	protected void onRestart() {
		Log.d(TAG, "GirlsActivity onRestart");
		super.onRestart();
	}

	@Override
	protected void onPause() {
		Log.d(TAG, "GirlsActivity onPause");
		super.onPause();
		// Adjust pause and resume calls are paired with the activity lifecycle so the library can
		// track the session.
		Adjust.onPause();
	}

	@Override
	protected void onResume() {
		Log.d(TAG, "GirlsActivity onResume");
		super.onResume();
		Adjust.onResume();
	}

	@Override
	protected void onStop() {
		Log.d(TAG, "GirlsActivity onStop");
		super.onStop();

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

	}

	private void openUserCenter() {

	}

	public static void realNameRegist() {
		SdkManager.realNameRegist();
	}


	public static void  antiAddition(){
		SdkManager.antiAddition();
	}

	public static void switchAccount(){
		SdkManager.switchAccount();
	}

	/**
	 * Delegates to SdkManager, which returns false in this build, so switchAccount only writes a
	 * log line.
	 */
	public static boolean isSupportSwitchAccount(){
		return  SdkManager.isSupportSwitchAccount();
	}
}
