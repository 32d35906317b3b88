/*
 * Connects the game's channel layer to Google services: Play Games sign-in exchanged for a
 * Firebase user, Google Play in-app billing through IabHelper, and Firebase Analytics events for
 * role and payment reports. onCreate builds the sign-in client, analytics and billing helper, and
 * the billing setup callback sets the shared static iap_is_ok flag that pay checks before
 * starting. A purchase runs pay, then an inventory query, then either consuming an already owned
 * item or launching the purchase flow, then posting a JSON receipt to the configured pay callback
 * URL. Activity results go to the billing helper first, and any result with the sign-in request
 * code is also read as a sign-in outcome.
 */
package com.zennovik.game4;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.example.android.trivialdrivesample.util.IabHelper;
import com.example.android.trivialdrivesample.util.IabResult;
import com.example.android.trivialdrivesample.util.Inventory;
import com.example.android.trivialdrivesample.util.Purchase;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.PlayGamesAuthProvider;
import com.nirvana.android.ActivityManager;
import com.nirvana.channel.ChannelAgent;
import com.nirvana.channel.ConfigHelper;
import com.nirvana.channel.UserInfo;
import com.nirvana.unity.Splash;

import org.json.JSONException;
import org.json.JSONObject;

public class MainAgent extends ChannelAgent {
	/**
	 * Request code for the purchase activity, distinct from RC_SIGN_IN (9001) used for the sign-in
	 * activity.
	 */
	static final int RC_REQUEST = 10001;
	// The helper object
	static IabHelper mHelper;
	/**
	 * Set only by the billing setup callback in onCreate after setup succeeds; while it is false,
	 * pay reports an error instead of buying.
	 */
	static boolean iap_is_ok;// pay
	/**
	 * Cleared by initialize when config channel_sdk_debug is "false"; logs() prints only while it
	 * is true.
	 */
	public static Boolean is_debug = true;// 调试信息是否打开
	/**
	 * Holds the purchase most recently recorded by either purchase listener; requestPaymentSucced
	 * passes it to consumeAsync again.
	 */
	static Purchase purchaseSucced;
	static String agent_id = "google";//
	/**
	 * Evaluated once at class load: the configured channel_agent_id, or "google" when that config
	 * value is empty.
	 */
	static String TAG = ConfigHelper.getConfig("channel_agent_id").equals("") ? agent_id : ConfigHelper.getConfig("channel_agent_id");// logstag
	/**
	 * orderId, amount, pid and uid are written by each pay call and read later by the async
	 * billing listeners and payResulSucced, so every new pay call replaces the values those
	 * callbacks report.
	 */
	private static String orderId;// extend
	private static double amount;//money
	private String pid;//goodID-
	private String uid;//roleinfo
	private FirebaseAnalytics mFirebaseAnalytics;

	final private static int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;// 授权管理

	@Override
	public void initialize() {
		// Only the exact string "false" turns debug logging off; any other value, including an
		// empty one, leaves it on.
		if (ConfigHelper.getConfig("channel_sdk_debug").equals("false")) {
			is_debug = false;
		}
		logs(TAG + "-初始化：", "");
		// 删除闪屏数据
		Splash.getInstance().DeleteSplash();// 删除闪屏相关数据
		// Reports success unconditionally, without waiting for sign-in or billing setup.
		triggerInitializedEvent(true);
	}

	@Override
	public String getChannelID() {
		return ConfigHelper.getChannelID();
	}

	@Override
	public String getAgentID() {
		return ConfigHelper.getAppID();
	}

	@Override
	public String getInitUrl() {
		return ConfigHelper.getChannelInitUrl();
	}

	private FirebaseAuth mAuth;
	private GoogleSignInClient mGoogleSignInClient;
	private static final int RC_SIGN_IN = 9001;

	@Override
	public void login(String data) {
		// Builds the client lazily if onCreate has not already done so; the server auth code is
		// requested because firebaseAuthWithPlayGames exchanges it for a Firebase credential.
		if (mGoogleSignInClient == null) {

			// Configure Google Sign In
			GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
					.requestServerAuthCode(ActivityManager.getActivity().getString(R.string.default_web_client_id)).build();
			mGoogleSignInClient = GoogleSignIn.getClient(ActivityManager.getActivity(), gso);
			mAuth = FirebaseAuth.getInstance();
		}
		Intent signInIntent = mGoogleSignInClient.getSignInIntent();
		// The outcome arrives in onActivityResult under RC_SIGN_IN.
		ActivityManager.getActivity().startActivityForResult(signInIntent, RC_SIGN_IN);
	}

	private boolean mIsExit;// exit

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A second back press within 2000 ms signs out of Firebase at once, then exits the
			// process only after the Google client's sign-out task completes.
			if (mIsExit) {
				// google logout
				mAuth.signOut();
				mGoogleSignInClient.signOut().addOnCompleteListener(ActivityManager.getActivity(), new OnCompleteListener<Void>() {
					@Override
					public void onComplete(Task<Void> task) {

						onExit();
						ActivityManager.getActivity().finish();
						System.exit(0);
					}
				});
			} else {
				Toast.makeText(ActivityManager.getActivity(), "再按一次退出", Toast.LENGTH_SHORT).show();
				mIsExit = true;
				// After 2 seconds the flag resets, so a later back press shows the toast again
				// instead of exiting.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						mIsExit = false;
					}
				}, 2000);
			}
			// Back is consumed in both branches, so the superclass never receives it.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Runs after the inventory query started by pay. If pid is already owned, it is consumed and
	 * reported as a success without a new purchase; otherwise the purchase flow is launched for
	 * pid.
	 */
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		@Override
		public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
			Log.d(TAG, "Query inventory finished.");

			try {
				if (mHelper == null) {
					payResulError();
					return;
				}
				if (result.isFailure()) {
					payResulError();
					return;
				}
			} catch (Exception e) {
				Log.d(TAG, e.getMessage());
			}
			Log.d(TAG, "Query inventory was successful.");
			try {
				// Any exception here, such as a null inventory, is logged and control falls
				// through to launching the purchase flow.
				Purchase gasPurchase = inventory.getPurchase(pid);
				if (gasPurchase != null && verifyDeveloperPayload(gasPurchase)) {
					Log.d(TAG, "We have gas. Consuming it.");
					Purchase purchase = inventory.getPurchase(pid);
					JSONObject jb = new JSONObject();
					try {
						purchaseSucced = purchase;
						jb.put("game_order", purchase.getOrderId());
						jb.put("packageName", purchase.getPackageName());
						jb.put("productId", purchase.getSku());
						jb.put("purchaseTime", "" + purchase.getPurchaseTime());
						jb.put("purchaseState", "" + purchase.getPurchaseState());
						jb.put("purchaseToken", purchase.getToken());
						// The consume is started before the receipt is posted; its listener only
						// logs, so the receipt is sent whatever the consume result is.
						mHelper.consumeAsync(purchaseSucced, mConsumeFinishedListener);
						payResulSucced(jb);
					} catch (JSONException e1) {
						e1.printStackTrace();
						Log.d(TAG, "返回结果错误");
						payResulError();
					}
					return;
				}
			} catch (Exception e) {
				Log.d(TAG, e.getMessage());
			}
			try {
				mHelper.launchPurchaseFlow(ActivityManager.getActivity(), pid, RC_REQUEST, mPurchaseFinishedListener);
			} catch (Exception e) {
				Log.d(TAG, e.getMessage());
			}
		}
	};
	/**
	 * Accepts only a purchase whose SKU matches the pid of the current pay call, and reports any
	 * other SKU as an error. Unlike the owned-item path, it also records developerPayload and logs
	 * the ecommerce_purchase analytics event.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			try {
				if (mHelper == null) {
					payResulError();
					return;
				}
				if (result.isFailure()) {
					payResulError();
					return;
				}
			} catch (Exception e) {
				Log.d(TAG, e.getMessage());
			}
			if (purchase.getSku().equals(pid)) {
				JSONObject jb = new JSONObject();
				try {
					purchaseSucced = purchase;
					jb.put("game_order", purchase.getOrderId());
					jb.put("packageName", purchase.getPackageName());
					jb.put("productId", purchase.getSku());
					jb.put("purchaseTime", "" + purchase.getPurchaseTime());
					jb.put("purchaseState", "" + purchase.getPurchaseState());
					jb.put("developerPayload", purchase.getDeveloperPayload());
					jb.put("purchaseToken", purchase.getToken());
					mHelper.consumeAsync(purchaseSucced, mConsumeFinishedListener);
					eventStartPaySucced(amount, uid);//发送后台计费
					payResulSucced(jb);
				} catch (JSONException e1) {
					e1.printStackTrace();
					Log.d(TAG, "返回结果错误");
					payResulError();
				}
			} else {
				payResulError();
			}
		}
	};
	/**
	 * Copies six fields from the listener's JSON and adds price and extend from the static amount
	 * and orderId set by pay. A missing key throws JSONException and ends in payResulError, so
	 * callers must supply packageName, productId, purchaseTime, purchaseState, purchaseToken and
	 * game_order.
	 */
	public static void payResulSucced(JSONObject mSucced) {
		JSONObject purchaseFinish = new JSONObject();
		try {
			purchaseFinish.put("packageName", mSucced.getString("packageName"));
			purchaseFinish.put("productId", mSucced.getString("productId"));
			purchaseFinish.put("purchaseTime", mSucced.getString("purchaseTime"));
			purchaseFinish.put("purchaseState", mSucced.getString("purchaseState"));
			purchaseFinish.put("purchaseToken", mSucced.getString("purchaseToken"));
			purchaseFinish.put("game_order", mSucced.getString("game_order"));
			purchaseFinish.put("price", amount);
			purchaseFinish.put("extend", orderId);
			// 支付方式：Google Play
			purchaseFinish.put("googleplayAccount", "4");
			String str = purchaseFinish.toString();
			// Sends the JSON text to the URL stored under the config key pay_callback.
			DDYNetManger.getInstance().sendUrl(ConfigHelper.getConfig("pay_callback"), str);

		} catch (JSONException e) {
			payResulError();
			e.printStackTrace();
		}
	}
	/**
	 * Consumes the purchase last stored by either listener; any exception is logged, not rethrown.
	 */
	public static void requestPaymentSucced() {
		Log.d(TAG, "执行购买成功把用户的订单改为完成");
		try {
			mHelper.consumeAsync(purchaseSucced, mConsumeFinishedListener);
		} catch (Exception e) {
			Log.d(TAG, e.getMessage());
		}
	}
	/** The developer payload is read but not checked; every purchase is accepted. */
	boolean verifyDeveloperPayload(Purchase p) {
		p.getDeveloperPayload();
		return true;
	}

	/**
	 * Only logs; nothing is sent to the game or the server.
	 */
	public static void payResulError() {
		Log.d(TAG, "payResulError");
	}
	/**
	 * Shared by every consumeAsync call in this class; a failed consume logs and calls
	 * payResulError, which leaves any receipt already posted unchanged.
	 */
	static IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
		@Override
		public void onConsumeFinished(Purchase purchase, IabResult result) {
			if (result.isSuccess()) {
				Log.d(TAG, "成功购买");
			} else {
				Log.d("eooror", "Error while consuming: " + result);
				payResulError();
			}
		}
	};
	@Override
	public void pay(String roleInfo, String gameOrder, String item, double money) {
		logs(TAG + "-充值：", roleInfo);
		UserInfo mUserInfo = new UserInfo(roleInfo);
		if (iap_is_ok) {
			// Product id is the prefix plus the integer part of money: 6.0 gives "gam3pay6", and
			// 6.99 also gives "gam3pay6" because the cast truncates.
			pid = "gam3pay" + (int) money;
			orderId = gameOrder;
			amount = money;
			uid = "" + mUserInfo.getRoleID();
			Log.d(TAG, "pid=" + pid);
			Log.d(TAG, "uid=" + uid);
			Log.d(TAG, "orderId=" + orderId);
			Log.d(TAG, "amount=" + amount);
			eventStartPay(money, pid, "" + mUserInfo.getRoleID());
			try {
				// The inventory query is started on the UI thread; its listener then chooses
				// between consuming an owned item and buying.
				ActivityManager.getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mHelper.queryInventoryAsync(mGotInventoryListener);
					}
				});
			} catch (Exception e) {
				Log.d(TAG, e.getMessage());
			}
		} else {
			// When billing setup has not succeeded, the purchase ends with only a log line and
			// payResulError.
			Log.d("pay error", "Google Play初始化失败,当前无法进行支付，请确定您所在地区支持Google Play支付或重启游戏再试！");
			payResulError();
		}
	}

	/**
	 * 处理Activity回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Pass on the activity result to the helper for handling

		if (activityResult(requestCode, resultCode, data)) {
			// Reaches the superclass only when activityResult returns true, meaning the billing
			// helper did not handle the result.
			super.onActivityResult(requestCode, resultCode, data);
		}
		/**
		 * SAMPLE game_login
		 */
		if (requestCode == RC_SIGN_IN) {
			// getResult throws ApiException when sign-in failed; that is only logged, and no login
			// event is fired.
			Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
			try {
				// Google Sign In was successful, authenticate with Firebase
				GoogleSignInAccount account = task.getResult(ApiException.class);
				Log.d(TAG, "firebaseAuthWithGoogle:" + account.getId());
				// google play
				firebaseAuthWithPlayGames(account);
			} catch (ApiException e) {
				Log.w(TAG, "Google sign in failed", e);
			}
		}
	}

	/**
	 * 交给IAB助手处理结果，未处理时返回true
	 */
	public boolean activityResult(int requestCode, int resultCode, Intent data) {
		// Returns true only when the helper exists and declines the result; a null helper or any
		// exception returns false, which keeps the result from the superclass.
		try {
			if (mHelper == null) {
				payResulError();
				return false;
			}
			if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			Log.d(TAG, e.getMessage());
			return false;
		}
	}

	/**
	 * Exchanges the server auth code requested in the sign-in options for a Play Games credential.
	 * On success the game receives {"uid": Firebase uid} through triggerLoginEvent; on failure
	 * only a warning is logged.
	 */
	private void firebaseAuthWithPlayGames(GoogleSignInAccount account) {
		Log.d(TAG, "firebaseAuthWithPlayGames:" + account.getId());
		FirebaseAuth auth = FirebaseAuth.getInstance();
		auth.signInWithCredential(PlayGamesAuthProvider.getCredential(account.getServerAuthCode())).addOnCompleteListener(ActivityManager.getActivity(), new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				if (task.isSuccessful()) {
					Log.d(TAG, "signInWithCredential:success");
					JSONObject result = new JSONObject();
					FirebaseUser user = auth.getCurrentUser();
					try {
						result.put("uid", user.getUid());
						triggerLoginEvent(result.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					Log.w(TAG, "signInWithCredential:failure", task.getException());
				}
			}
		});
	}

	/**
	 * Same success reporting as the Play Games path, but built from a Google ID token; mAuth must
	 * already be set by login or onCreate.
	 */
	public void firebaseAuthWithGoogle(String idToken, final Activity activity) {
		AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
		mAuth.signInWithCredential(credential).addOnCompleteListener(activity, new OnCompleteListener<AuthResult>() {
			@Override
			public void onComplete(Task<AuthResult> task) {
				if (task.isSuccessful()) {
					// Sign in success, report the signed-in user's id
					Log.d(TAG, "signInWithCredential:success");

					JSONObject result = new JSONObject();
					FirebaseUser user = mAuth.getCurrentUser();
					try {
						result.put("uid", user.getUid());
						triggerLoginEvent(result.toString());
					} catch (JSONException e) {
						e.printStackTrace();
					}

				} else {
					Log.w(TAG, "signInWithCredential:failure", task.getException());
				}
			}
		});
	}

	@Override
	public void logout(String data) {
		logs(TAG + "-登出：", data);
		// google logout
		mAuth.signOut();
		// Firebase sign-out happens immediately, while triggerLogoutEvent waits for the Google
		// client's sign-out to complete; both clients must already exist from login or onCreate.
		mGoogleSignInClient.signOut().addOnCompleteListener(ActivityManager.getActivity(), new OnCompleteListener<Void>() {
			@Override
			public void onComplete(Task<Void> task) {
				triggerLogoutEvent();
			}
		});
	}

	@Override
	public void reportEnterZone(String roleInfo) {
		logs(TAG + "-进入服务器上报：", roleInfo);
	}

	@Override
	public void reportCreateRole(String roleInfo) {
		UserInfo mUserInfo = new UserInfo(roleInfo);
		logs(TAG + "-创建角色上报：", roleInfo);

		// The role ID goes out as the sign_up event's method parameter.
		eventRegist("" + mUserInfo.getRoleID());// sned google regiest
	}

	@Override
	public void reportLevelUp(String roleInfo) {
		logs(TAG + "-等级提升上报：", roleInfo);
		UserInfo mUserInfo = new UserInfo(roleInfo);
		eventLevel(mUserInfo.getRoleLevel(), "" + mUserInfo.getRoleID());
	}

	@Override
	public void reportLoginRole(String roleInfo) {
		logs(TAG + "-登录游戏上报：", roleInfo);
		UserInfo mUserInfo = new UserInfo(roleInfo);

		eventLogin("" + mUserInfo.getRoleID());
	}

	@Override
	public void reportLogoutRole(String roleInfo) {
		logs(TAG + "-登出游戏上报：", roleInfo);
	}

	/**
	 * log
	 */
	public void logs(String tag, String msg) {
		// Writes at error level, and only while is_debug is true.
		if (MainAgent.is_debug) {
			Log.e(tag, msg);
		}
	}

	/**
	 * 创建方法
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logs "main" when onCreate runs on the main thread and "NO" otherwise.
		Log.d("TAG", Looper.getMainLooper() == Looper.myLooper() ? "main" : "NO");

		// Configure Google Sign In
		if (mGoogleSignInClient == null) {

			// Same sign-in setup as login; whichever runs first creates the shared client and
			// mAuth.
			GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).requestServerAuthCode(ActivityManager.getActivity().getString(R.string.default_web_client_id)).build();
			mGoogleSignInClient = GoogleSignIn.getClient(ActivityManager.getActivity(), gso);
			mAuth = FirebaseAuth.getInstance();
		}
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(ActivityManager.getActivity());
		mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);
		try {
			Log.d(TAG, "Creating IAB helper.");
			mHelper = new IabHelper(ActivityManager.getActivity(), "YOUR_BASE64_ENCODED_PUBLIC_KEY");
			Log.d(TAG, "mHelper" + mHelper.toString());
			mHelper.enableDebugLogging(false);
			Log.d(TAG, "Starting setup.");
			// Setup is asynchronous; until its callback sets iap_is_ok, pay reports an error
			// instead of buying.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				@Override
				public void onIabSetupFinished(IabResult result) {
					Log.d(TAG, "Setup finished.");
					if (!result.isSuccess()) {
						Log.d("log", "Problem setting up in-app billing: " + result.getMessage());
						return;
					}
					// Covers the case where onDestroy2 disposed of and nulled the helper before
					// setup finished.
					if (mHelper == null) {
						Log.d("log", "mHelper = null");
						return;
					}
					iap_is_ok = true;
					Log.d(TAG, "Setup successful. Querying inventory.");
				}
			});
		} catch (Exception e) {
			Log.d(TAG, "启动错误");
		}
	}

	/**
	 * Disposes of the billing helper and nulls it, so the listeners' null checks report an error
	 * for any callback that arrives later.
	 */
	public void onDestroy2() {
		try {
			if (mHelper != null)
				mHelper.dispose();
			mHelper = null;
		} catch (Exception e) {
			Log.d(TAG, e.getMessage());
		}
	}
	/**
	 * Returns true only when WRITE_EXTERNAL_STORAGE is already granted; it checks the permission
	 * and never requests it.
	 */
	public boolean ischeckSelfPermission() {
		if (ActivityCompat.checkSelfPermission(ActivityManager.getActivity().getApplication(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			return false;
		} else {
			Log.e("是否授权", "checkPermission: 已经授权！");
			return true;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the superclass teardown, releasing the billing helper last.
		onDestroy2();
	}
	/**
	 * 上报
	 */
	private void eventRegist(String userid) {
		// Logs a Firebase Analytics sign_up event. Any exception, including a null
		// mFirebaseAnalytics before onCreate, is swallowed, so reporting never interrupts the
		// caller.
		try {
			Bundle bundle = new Bundle();
			bundle.putString("method", userid);
			mFirebaseAnalytics.logEvent("sign_up", bundle);
			Log.d("google_Regiset", userid);

		} catch (Exception e) {
		}
	}
	/**
	 * 上报
	 */
	private void eventLogin(String userid) {
		// Logs a login event with the role ID in method; exceptions are swallowed as in
		// eventRegist.
		try {
			Bundle bundle = new Bundle();
			bundle.putString("method", userid);
			mFirebaseAnalytics.logEvent("login", bundle);
			Log.d("google_Login", userid);
		} catch (Exception e) {

		}
	}
	/**
	 * 上报
	 */
	private void eventLevel(int level, String userid) {
		try {
			Bundle bundle = new Bundle();
			bundle.putString("character", userid);
			// The int level is widened to long for the Bundle.
			bundle.putLong("level",   level);
			mFirebaseAnalytics.logEvent("level_up", bundle);
			Log.d("google_Level", userid + level);
		} catch (Exception e) {

		}
	}
	/**
	 * 上报
	 */
	private void eventStartPay(double amount, String str, String userid) {
		// Logs add_to_cart with the price in value, the product id in item_id and the role ID in
		// destination; the currency name is always "RMB".
		try {
			Bundle bundle = new Bundle();
			bundle.putDouble("value", amount);
			bundle.putString("virtual_currency_name", "RMB");
			bundle.putString("destination", userid);
			bundle.putString("item_id", str);
			mFirebaseAnalytics.logEvent("add_to_cart", bundle);
			Log.d("google_startPay", userid + str);
		} catch (Exception e) {

		}
	}
	/**
	 * 上报
	 */
	private void eventStartPaySucced(double amount, String userid) {
		// This log line runs even when logging the event throws; failures log under
		// google_paySuccederror.
		Log.d("google_paySucced", userid + "money" + amount);
		try {
			Bundle bundle = new Bundle();
			bundle.putDouble("value", amount);
			bundle.putString("virtual_currency_name", "RMB");
			bundle.putString("destination", userid);
			mFirebaseAnalytics.logEvent("ecommerce_purchase", bundle);
			Log.d("google_paySucced", userid);
		} catch (Exception e) {
			Log.d("google_paySuccederror", userid);

		}
	}
}
