/*
 * Drives Facebook and Google sign-in for one activity and hands the outcome to a
 * SocialLoginListener as a SocialResponse, a failure or a cancel code. Facebook results reach
 * facebookCallback through callbackManager, then a profile lookup and a Graph me request. Google
 * starts the sign-in intent with request code 0; handleGoogleResult fills response, and gender and
 * birthday are then read through the People API in PeopleInfoTask, after a permission request with
 * code 1 when needed. The hosting activity must forward its activity results to onResult, and
 * facebookInit and googleInit must run before the matching login.
 */
package unnamed;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.renvoria.live.R;
import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.tasks.Task;
import com.google.api.client.extensions.android.http.AndroidHttp;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.people.v1.PeopleService;
import com.google.api.services.people.v1.model.Birthday;
import com.google.api.services.people.v1.model.Date;
import com.google.api.services.people.v1.model.Gender;
import com.google.api.services.people.v1.model.Person;
import com.renvoria.live.module.login.sdk.GoogleModel;
import com.renvoria.live.module.login.sdk.ProviderType;
import com.renvoria.live.module.login.sdk.SocialResponse;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class SocialLoginHelper {

    public Activity activity;
    /**
     * Created by facebookInit; onResult passes Facebook request codes to it, so that init has to
     * run before a Facebook result arrives.
     */
    public CallbackManager callbackManager;
    public SocialLoginListener listener;
    /**
     * Set by googleInit and used by googleLogin and googleLogOut.
     */
    public GoogleSignInClient googleClient;
    /**
     * Google result built in handleGoogleResult and completed later in getProfileInfo, so it
     * carries state across the asynchronous People lookup.
     */
    public SocialResponse<GoogleModel> response;
    /**
     * Transport and JSON factory are static and shared by every PeopleService built in
     * PeopleInfoTask.
     */
    public static HttpTransport httpTransport = AndroidHttp.newCompatibleTransport();
    public static final JsonFactory jsonFactory = JacksonFactory.getDefaultInstance();
    /**
     * Cancel code passed to socialLoginCancel is 1 for Facebook and 2 for Google.
     */
    public interface SocialLoginListener {
        void socialLoginCancel(int from);

        void socialLoginFail();

        void socialLoginResponse(SocialResponse<?> response);
    }

    /**
     * Runs once callbackManager forwards the Facebook activity result; each branch also sends an
     * analytics event: 1 on success, 0 on cancel, the error message on error.
     */
    public FacebookCallback facebookCallback = new FacebookCallback<com.facebook.login.LoginResult>() {
        @Override
        public void onSuccess(com.facebook.login.LoginResult loginResult) {
            //fb success callback
            getFacebookInfo(loginResult);
            AnalyticsEventReporter.loginFbAuthClick(1);
        }

        @Override
        public void onCancel() {
            //fb cancel
            failureMessage(activity.getString(R.string.login_failure_message));
            if (listener != null) {
                listener.socialLoginCancel(1);
            }
            AnalyticsEventReporter.loginFbAuthClick(0);
        }

        @Override
        public void onError(FacebookException error) {
            //fb auth error
            failureMessage(activity.getString(R.string.common_error));
            if (listener != null) {
                listener.socialLoginFail();
            }
            AnalyticsEventReporter.loginFbError(error.getMessage());
        }
    };

    public SocialLoginHelper(Activity activity, SocialLoginListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private void failureMessage(String msg) {
    }



    /**
     * Reads the last signed-in Google account; when the gender and birthday scopes are not both
     * granted it requests permission with request code 1, whose result comes back through
     * onResult, otherwise it starts PeopleInfoTask at once.
     */
    private void getGoogleProfile(Activity context) {
        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(context);
        // 设置需要请求的权限
        Scope SCOPE_GENDER = new Scope("https://www.googleapis.com/auth/user.gender.read");
        Scope SCOPE_BIRTHDAY = new Scope("https://www.googleapis.com/auth/user.birthday.read");

        if (!GoogleSignIn.hasPermissions(acct, SCOPE_GENDER, SCOPE_BIRTHDAY)) {
            // 动态权限检测
            GoogleSignIn.requestPermissions(context, 1, acct, SCOPE_BIRTHDAY);
        } else {
            // 获取 google账户，然后通过账户 获取用户 信息
            new PeopleInfoTask(context, person -> {
                // The task delivers its result in onPostExecute on the main thread, which calls
                // getProfileInfo.
                getProfileInfo(person);
            }).execute(acct);
        }
    }


    /**
     * Adds gender and birthday from the People API person to response and then reports it; a null
     * person, or any exception while reading, still reports response with whatever fields were
     * already set, so a Google login completes without these extras.
     */
    private void getProfileInfo(Person person){

        if (person == null) {
            if(listener!=null){
                listener.socialLoginResponse(response);
            }
            return;
        }

        try{
            List<Gender> genders = person.getGenders();
            // Only the first gender entry is used; a null or empty list leaves gender unset.
            if (genders == null || genders.size() <= 0) {
            } else {
                Gender gp = genders.get(0);
                response.getResponse().setGender(gp.getValue());

            }

            List<Birthday> birthdays = person.getBirthdays();
            if (birthdays == null || birthdays.size() <= 0) {
            } else {
                // Only the first birthday is read, converted by AgeUtils.getGoogleBirthday; an
                // entry without a date leaves birthday unset.
                Birthday birthday = birthdays.get(0);
                Date date = birthday.getDate();

                if (date != null) {
                    response.getResponse().setBirthday(AgeUtils.getGoogleBirthday(date));
                }
            }

            if(listener!=null){
                listener.socialLoginResponse(response);
            }

        }catch (Exception e){
            if(listener!=null){
                listener.socialLoginResponse(response);
            }
        }


    }

    /**
     * Fetches the signed-in user's genders and birthdays off the main thread; it holds the
     * activity through a WeakReference and returns null if that activity has been collected before
     * the work starts.
     */
    public static class PeopleInfoTask extends AsyncTask<GoogleSignInAccount, Void, Person> {

        public WeakReference<Activity> activityRef;
        public ProfileInfoCallback callback;

        public PeopleInfoTask(Activity context, ProfileInfoCallback callback) {
            activityRef = new WeakReference<Activity>(context);
            this.callback = callback;
        }

        @Override
        public Person doInBackground(GoogleSignInAccount... googleSignInAccounts) {
            if (activityRef.get() == null) {
                return null;
            }

            // Only the first account argument is read; the credential is built for the same two
            // read scopes and bound to that account.
            GoogleSignInAccount acct = googleSignInAccounts[0];
            GoogleAccountCredential credential = GoogleAccountCredential.usingOAuth2(
                    activityRef.get().getApplicationContext(),
                    new ArrayList<String>(Arrays.asList(
                            "https://www.googleapis.com/auth/user.gender.read",
                            "https://www.googleapis.com/auth/user.birthday.read"
                    ))
            );
            credential.setSelectedAccount(acct.getAccount());
            PeopleService service = new PeopleService.Builder(httpTransport, jsonFactory, credential)
                    .setApplicationName("Demo Live")
                    .build();
            try {
                // Asks only for genders and birthdays of the signed-in user; any failure of the
                // call returns null, which getProfileInfo treats like a missing person.
                Person response = service.people().get("people/me")
                            // 获取用户信息，这里可以设置想要获得的权限字段
                        .setPersonFields("genders,birthdays")
                        .execute();
                return response;
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(Person person) {
            super.onPostExecute(person);
            if (callback != null) {
                callback.onGetProfileInfo(person);
            }
        }

    }

    public interface ProfileInfoCallback {
        void onGetProfileInfo(Person person);
    }

    /**
     * Uses the cached Facebook Profile when present; otherwise a tracker waits for the next
     * profile change before the Graph request is sent.
     */
    private void getFacebookInfo(com.facebook.login.LoginResult loginResult) {
        final AccessToken accessToken = loginResult.getAccessToken();
        Profile currentProfile = Profile.getCurrentProfile();
        if (currentProfile != null) {
            //get user info
            requestOtherProfile(currentProfile, accessToken);
        } else {
            ProfileChangeTracker profileTracker = new ProfileChangeTracker() {
                @Override
                public void onProfileChanged(Profile oldProfile,
                                             Profile newProfile) {
                    // Prefers the new profile and falls back to the old one; if both are null,
                    // Facebook is logged out and the listener gets socialLoginFail.
                    if (newProfile != null) {
                        oldProfile = newProfile;
                    } else {
                        if (oldProfile == null) {
                            facebookLogOut();
                            if (listener != null) {
                                listener.socialLoginFail();
                            }
                            return;
                        }
                    }
                    requestOtherProfile(oldProfile, accessToken);
                    // Tracking stops after the request is sent, so a later profile change does not
                    // start a second request.
                    stopTracking();
                }
            };
            profileTracker.startTracking();
        }
    }

    /**
     * Sends a Graph me request with the field list from FacebookConfig and converts the JSON reply
     * into the type given by FacebookProfileTypeToken, wrapped in a SocialResponse marked
     * FACEBOOK.
     */
    private void requestOtherProfile(final Profile profile, AccessToken token) {
        GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
            try {
                if (response.getJSONObject() != null) {
                    JSONObject object1 = response.getJSONObject();
                    SocialResponse socialResponse = new SocialResponse<>();
                    socialResponse.setProviderType(ProviderType.FACEBOOK);
                    Object facebookModel = new JsonConverter().fromJson(
                            object1.toString(), new FacebookProfileTypeToken(this).getType());

                    socialResponse.setResponse(facebookModel);
                    if (listener != null) {
                        listener.socialLoginResponse(socialResponse);
                    }
                } else {
                    // A reply without a JSON object, or any exception during conversion, is
                    // reported as socialLoginFail.
                    if (listener != null) {
                        listener.socialLoginFail();
                    }
                }
            } catch (Exception e) {
                if (listener != null) {
                    listener.socialLoginFail();
                }
            }
            // Facebook is logged out after every outcome of the request, success or failure.
            facebookLogOut();
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", FacebookConfig.getInstance().getFaceBookFields());
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled. On success, response is
     * built from the account fields and getGoogleProfile continues the flow, reporting to the
     * listener later; the success analytics event fires right after that step starts.
     */
    private void handleGoogleResult(Task<GoogleSignInAccount> task) {
        try {
            GoogleSignInAccount account = task.getResult(ApiException.class);
            response = new SocialResponse<>();
            response.setProviderType(ProviderType.GOOGLE);
            GoogleModel model = new GoogleModel();
            model.setId(account.getId());
            model.setDisplayName(account.getDisplayName());
            model.setEmail(account.getEmail());
            model.setFamilyName(account.getFamilyName());
            model.setGivenName(account.getGivenName());
            model.setPhotoUrl(account.getPhotoUrl());
            model.setTokenId(account.getIdToken());
            model.setServerAuthCode(account.getServerAuthCode());
            response.setResponse(model);
            getGoogleProfile(activity);
            AnalyticsEventReporter.loginGoogleAuthClick(1);
        } catch (ApiException e) {
            failureMessage(activity.getString(R.string.common_error));
            // A cancelled status first reports socialLoginCancel(2); every ApiException then also
            // reports socialLoginFail, sends analytics event 0 and logs the status code.
            if (e.getStatus().isCanceled()) {
                if (listener != null) {
                    listener.socialLoginCancel(2);
                }
            }
            if (listener != null) {
                listener.socialLoginFail();
            }
            AnalyticsEventReporter.loginGoogleAuthClick(0);
            LogUtils.w("Tag", "sign InResult:failed code =" + e.getStatusCode() + " e " + e.getMessage());
        }
    }

    //*************************************face book **************************************************

    public void facebookInit(LoginButton loginButton) {
        // A null button is ignored and leaves callbackManager unset.
        if (loginButton == null) return;
        callbackManager = CallbackManager.Factory.create();
        // The button asks for email, public profile, birthday and gender, and its result reaches
        // facebookCallback through callbackManager.
        loginButton.setPermissions("email", "public_profile", "user_birthday", "user_gender");
        loginButton.registerCallback(callbackManager, facebookCallback);
    }


    public void facebookLogin() {
        // The auth-show event is sent only when the login call returned without throwing; a thrown
        // exception sends event 4 instead.
        boolean success = false;
        try {
            LoginManager.getInstance().logInWithReadPermissions(activity,
                    FacebookConfig.getInstance().getFaceBookPermissions());
            success = true;
        } catch (Exception ae) {
            AnalyticsEventReporter.loginHomeShowEvent(4);
        }
        if (success) AnalyticsEventReporter.loginFbAuthShow();
    }

    public void facebookLogOut() {
        LoginManager.getInstance().logOut();
    }
    //*************************************google **************************************************

    public void googleInit() {
        // Requests profile, email, an ID token for the server client id from the string resources,
        // and the gender and birthday scopes at sign-in.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestProfile().requestEmail()
                .requestIdToken(activity.getString(R.string.server_client_id))
                .requestScopes(new Scope("https://www.googleapis.com/auth/user.gender.read"),
                        new Scope("https://www.googleapis.com/auth/user.birthday.read"))
                        .build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleClient = GoogleSignIn.getClient(activity, gso);
    }

    public void googleLogin() {
        boolean success = false;
        try {
            // Signs out first so a previously signed-in account is cleared before the sign-in
            // intent; if googleInit never ran, getSignInIntent throws on the null client and the
            // catch sends event 4.
            googleLogOut();
            Intent signInIntent = googleClient.getSignInIntent();
            // Request code 0 is the one onResult routes to handleGoogleResult.
            activity.startActivityForResult(signInIntent, 0);
            success = true;
        } catch (Exception ae) {
            AnalyticsEventReporter.loginHomeShowEvent(4);
        }
        if (success) AnalyticsEventReporter.loginGoogleAuthShow();
    }

    public void googleLogOut() {
        if (googleClient != null) {
            googleClient.signOut();
        }
    }

    /**
     * Must receive the hosting activity's results. Facebook codes go to callbackManager; code 0 is
     * the Google sign-in result, and code 1 is the scope request from getGoogleProfile, after
     * which PeopleInfoTask runs for the last signed-in account.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (com.facebook.FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (requestCode == 0) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            handleGoogleResult(task);
        }
        if (1 == requestCode) {
            new PeopleInfoTask(activity, person -> {
                getProfileInfo(person);
            }).execute(GoogleSignIn.getLastSignedInAccount(activity));
        }
    }

}
