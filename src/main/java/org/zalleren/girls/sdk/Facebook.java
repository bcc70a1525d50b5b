/*
 * Facebook login, logout and sharing for SdkManager, over the Facebook SDK. A login goes to
 * SdkManager.facebookLoginPlat, or to LoginResultListener as a failure; share results go to the
 * script function LjavaFunc.FACEBOOK_SHARE_FUNC. SdkManager.onActivityResult hands the results of
 * the login and share request codes to onActivityResult.
 */
package org.zalleren.girls.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import base.org.zalleren.girls.LjavaFunc;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class Facebook {
	/**
	 * Shared by the login callback and every share dialog, and set only by init, so init must run
	 * before show or onActivityResult use it.
	 */
	private static CallbackManager callbackManager;

	/**
	 * Sends success (code 1) to listener, and a cancel or an error as code 0 with the reason.
	 */
	private static class ResultCallback<T> implements FacebookCallback<T> {
		private final SdkResultListener listener;

		ResultCallback(SdkResultListener listener) {
			this.listener = listener;
		}

		@Override
		public void onSuccess(T result) {
			// Success carries no data; a null data value is left out of the JSON, so the scripts
			// get {"code":1}.
			listener.onFinished(1, null);
		}

		@Override
		public void onCancel() {
			// A cancel reaches the scripts as code 0 with data {"msg":"cancel"}.
			listener.onFailed(0, "cancel");
		}

		@Override
		public void onError(FacebookException error) {
			// String.valueOf keeps a null error from throwing; the reason then reads "null".
			listener.onFailed(0, String.valueOf(error));
		}
	}

	public static void init(Activity activity, String packageName) {
		FacebookSdk.sdkInitialize(activity.getApplicationContext());
		callbackManager = CallbackManager.Factory.create();
		// Login successes skip the listener: onSuccess is overridden to hand the user id and token
		// to SdkManager.facebookLoginPlat, while a cancel or an error still goes to
		// LoginResultListener as code 0.
		LoginManager.getInstance().registerCallback(callbackManager,
				new ResultCallback<LoginResult>(LoginResultListener.getInstance()) {
					@Override
					public void onSuccess(LoginResult result) {
						AccessToken token = result.getAccessToken();
						// A JSONException from facebookLoginPlat is only printed, so the event
						// tracker below is still sent when that call threw.
						try {
							SdkManager.facebookLoginPlat(token.getUserId(), token.getToken());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						SdkManager.sendFacebookLoginEventTracker();
					}
				});
	}

	public static void login(Activity activity) {
		// Only the public_profile read permission is asked for; the answer reaches the callback
		// registered in init once onActivityResult is called with the login request code.
		LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile"));
	}

	public static void logout() {
		LoginManager.getInstance().logOut();
	}

	/**
	 * The link and the preview image are both parsed as URIs, so image here is an address, not a
	 * file path.
	 */
	public static void share(String title, String to, String description, String image) {
		show(new ShareLinkContent.Builder()
				.setContentUrl(Uri.parse(to))
				.setContentTitle(title)
				.setContentDescription(description)
				.setImageUrl(Uri.parse(image))
				.build());
	}

	public static void shareImg(String image) {
		// Unlike share, image is a local file path, turned into a file URI.
		SharePhoto photo = new SharePhoto.Builder().setImageUrl(Uri.fromFile(new File(image))).build();
		show(new SharePhotoContent.Builder().addPhoto(photo).build());
	}

	/**
	 * Each call makes a new dialog and a new SdkResultListener for LjavaFunc.FACEBOOK_SHARE_FUNC,
	 * registered on the shared callbackManager, so the share result arrives through
	 * onActivityResult.
	 */
	private static void show(ShareContent content) {
		ShareDialog dialog = new ShareDialog(SdkManager.getGameActivity());
		dialog.registerCallback(callbackManager, new ResultCallback<Sharer.Result>(
				new SdkResultListener(LjavaFunc.FACEBOOK_SHARE_FUNC)));
		dialog.show(content);
	}

	public static int getLoginRequestCode() {
		// The Facebook SDK's request code for login, which lets a caller tell login results from
		// others.
		return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
	}

	public static int getFacebookShareRequestCode() {
		return CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		// callbackManager dispatches by request code to the login callback or to a registered
		// share callback.
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
