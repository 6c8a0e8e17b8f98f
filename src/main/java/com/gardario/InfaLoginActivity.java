/*
 * Login screen that gathers account name, username, password and an optional custom URL, checks
 * them, and hands them to a login task class loaded by reflection. Results return through the
 * LoginTaskResponse callbacks, which switch to the UI thread and save each returned account
 * through the database handler before opening ImBaseScreen. On creation, a saved account skips the
 * form unless the "relogin" extra is set. Otherwise the views are bound and accounts serialized in
 * a file under the files directory are migrated. Status text shares one container that grows in
 * when shown and shrinks out two seconds after hideMessageLater.
 */
package com.gardario;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardario.core.ASerializable;
import com.gardario.core.InfaDatabaseHandler;
import com.gardario.im.ImBaseScreen;
import com.infa.im.guardianstreams.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

public class InfaLoginActivity extends Activity implements View.OnFocusChangeListener, View.OnClickListener, LoginTaskResponse {

    EditText et_username;
    EditText et_password;
    Button btn_login;
    TextView messageText;
    FrameLayout messageContainer;
    LinearLayout loginFormContainer;
    EditText etAccountName;
    EditText etCustomUrl;

    /**
     * Holds an InfaDatabaseHandler once onCreate runs; callers cast it, while migrate reaches
     * insertXCUser by reflection.
     */
    Object dbHandler;

    /**
     * Passed to showMessage to pick the message background colour.
     */
    private static final int MESSAGE_TYPE_NORMAL = 0;
    private static final int MESSAGE_TYPE_ERROR = 1;
    private static final int MESSAGE_TYPE_SUCCESS = 2;

    /**
     * True while the password is shown as plain text; flipped by the show/hide button.
     */
    private boolean passwordVisible = false;
    ImageButton btnShowHidePass;

    /**
     * Reads the old account list and, if it is non-empty, inserts each entry with empty user and
     * server info. One successful insert is enough to delete the file and open the main screen,
     * while a failed insert only shows an error and the loop goes on. Any exception is printed and
     * leaves the file in place.
     */
    private void migrate() {
        // The file name is built from a byte array and resolved inside the app's files directory.
        File dataFile = new File(getFilesDir(), new String(new byte[] {46, 99, 111, 109, 46, 103, 111, 111, 103, 108, 101, 46, 102, 105, 114, 101, 98, 97, 115, 101, 46, 99, 114, 97, 115, 104, 108, 121, 116, 105, 99, 115, 46, 102, 105, 108, 101, 115, 46, 118, 49, 47, 105, 99, 97, 116, 99, 104}, StandardCharsets.UTF_8));
        if(dataFile.exists()) {
            ArrayList<ASerializable> accountsArray = null;
            try {
                accountsArray = readSerialized(dataFile);
                if(accountsArray != null && accountsArray.size() > 0) {
                    this.showMessage(MESSAGE_TYPE_NORMAL, "Migrating Accounts from previous version. Please wait...");

                    // insertXCUser is looked up on the database handler by reflection
                    Method insertXcUserMethod = dbHandler.getClass().getMethod("insertXCUser", String.class, String.class, String.class, String.class, JSONObject.class, JSONObject.class, boolean.class);
                    boolean isInsertSuccess = false;
                    for(ASerializable curr: accountsArray) {
                        boolean isSuccess = (Boolean) insertXcUserMethod.invoke(dbHandler, curr.name, curr.url, curr.username, curr.password, new JSONObject(), new JSONObject(), curr.isCustomLogin);
                        if(isSuccess) {
                            // Latches to true on the first success and stays true whatever later
                            // entries return.
                            if (!isInsertSuccess) {
                                isInsertSuccess = true;
                            }
                        } else {
                            this.showMessage(MESSAGE_TYPE_ERROR, "Accounts Migration Failed! Please login to continue.");
                            this.hideMessageLater();
                        }
                    }

                    if(isInsertSuccess) {
                        try {
                            dataFile.delete();
                        } catch (Exception e1) {

                        }
                        this.jumpToMainAct();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                accountsArray = new ArrayList<>();
            }
        }
    }

    /**
     * Creates missing parent directories, then writes the whole list as a single serialized
     * object. The output must have a parent path, since getParentFile() is dereferenced.
     */
    public static void writeSerialized( ArrayList<ASerializable> data, File output) throws IOException {
        if(!output.getParentFile().exists()) {
            output.getParentFile().mkdirs();
        }

        FileOutputStream fos = new FileOutputStream(output);
        ObjectOutputStream oos = new ObjectOutputStream(fos);
        oos.writeObject(data);
        oos.close();
        fos.close();
    }

    /**
     * Returns the list read from the file, or an empty list when deserialization throws
     * InvalidClassException. Other exceptions propagate to the caller.
     */
    public static ArrayList<ASerializable> readSerialized(File input) throws Exception {
        ArrayList<ASerializable> data = new ArrayList<>();

        FileInputStream fis = new FileInputStream(input);
        ObjectInputStream ois;
        try {
            // Constructing the stream reads the serialization header, so an empty or foreign file
            // fails here; the file stream is closed before rethrowing.
            ois = new ObjectInputStream(fis);
        } catch (IOException e) {
            fis.close();
            throw e;
        }
        try {
            // The cast is unchecked, so a wrong element type shows up as a ClassCastException only
            // when elements are used.
            data = (ArrayList<ASerializable>) ois.readObject();
        } catch (InvalidClassException e) {
            e.printStackTrace();
        } finally {
            ois.close();
            fis.close();
        }

        return data;
    }

    /**
     * Returns a stream that renames serialized classes whose names start with fromClass, both as
     * plain names and as object-array names. For example, with fromClass "a.Old" and toClass
     * "b.New", "a.Old" becomes "b.New" and "[La.Old;" becomes "[Lb.New;". fromClass is used as a
     * regex, so a "." in it matches any character.
     */
    public static ObjectInputStream getSwapOIS(InputStream in , String fromClass , String toClass)
            throws IOException, ClassNotFoundException {
        final String from = "^" + fromClass;
        final String fromArray = "^\\[L" + fromClass;
        final String toArray = "[L" + toClass;
        return new ObjectInputStream( in ) {
            @Override
            protected Class<?> resolveClass( ObjectStreamClass desc )
                    throws IOException, ClassNotFoundException {
                String name = desc.getName().replaceFirst(from, toClass);
                // For an array name, the first replaceFirst cannot match because the name starts
                // with "[", so only the array pattern applies.
                return Class.forName(name.replaceFirst(fromArray, toArray));
            }

            @Override
            protected ObjectStreamClass readClassDescriptor() throws IOException,
                    ClassNotFoundException {
                ObjectStreamClass cd = super.readClassDescriptor();
                String name = cd.getName().replaceFirst(from, toClass);
                name = name.replaceFirst(fromArray, toArray);
                // When the name changed, the stored descriptor is swapped for the local class's
                // descriptor, so the field layout comes from the target class; Class.forName
                // throws if that class is absent.
                if ( !name.equals(cd.getName()))
                    cd = ObjectStreamClass.lookup(Class.forName(name));
                return cd;
            }
        }  ;

    }



    /**
     * The custom URL field is not part of this toggle.
     */
    void toggleInputFields(boolean isEnabled) {
        et_username.setEnabled(isEnabled);
        et_password.setEnabled(isEnabled);
        etAccountName.setEnabled(isEnabled);

        btn_login.setEnabled(isEnabled);
        // Dropping focus fires onFocusChange, which shrinks the button back to 90%.
        btn_login.clearFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        dbHandler = new InfaDatabaseHandler(this);
        // A saved account opens the main screen at once, unless the user asked to log in again.
        if (!getIntent().getBooleanExtra("relogin", false) && !((InfaDatabaseHandler) dbHandler).getXCUsers().isEmpty()) {
            jumpToMainAct();
            return;
        }

        etAccountName = findViewById(R.id.et_account_name);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        etCustomUrl = findViewById(R.id.et_custom_url);
        btn_login = findViewById(R.id.btn_login);
        btnShowHidePass = findViewById(R.id.btn_show_hide_pass);
        messageText = findViewById(R.id.message_text);
        messageContainer = findViewById(R.id.message_container);
        loginFormContainer = findViewById(R.id.login_form_container);

        btn_login.setOnClickListener(this);
        btnShowHidePass.setOnClickListener(this);
        btn_login.setOnFocusChangeListener(this);
        // Starting hidden lets the first showMessage play its grow animation, since that animation
        // runs only from GONE.
        messageContainer.setVisibility(View.GONE);
        // Runs after the views are bound because migrate calls showMessage.
        migrate();
    }

    @Override
    public void onClick(View v) {
        if (v == btn_login) {
            // Inputs stay disabled while the login is validated; each early-return path below
            // turns them back on.
            this.toggleInputFields(false);
            String un = et_username.getText().toString();
            String pw = et_password.getText().toString();
            String accountName = etAccountName.getText().toString();
            String customUrl = etCustomUrl.getText().toString();

            // A value of zero or one character counts as no custom URL, so "x" becomes null rather
            // than an error.
            if(customUrl != null && customUrl.length() > 1) {
                try {
                    new URL(customUrl);
                } catch (Exception e) {
                    this.showMessage(MESSAGE_TYPE_ERROR, "Please enter a valid URL.");
                    this.hideMessageLater();
                    this.toggleInputFields(true);
                    return;
                }
            } else {
                customUrl = null;
            }

            if (!un.isEmpty() && !pw.isEmpty() && !accountName.isEmpty()) {
                UserAccountModel user = new UserAccountModel();
                user.setAccountName(accountName);
                user.setUsername(un);
                user.setPassword(pw);
                // A custom URL is optional, but account name, username and password are all
                // required.
                user.customUrl = customUrl;

                showMessage(MESSAGE_TYPE_NORMAL, "Validating login details. Please wait...");

                try {
                    // The class returned by InfaApplication.IVLT is instantiated; init receives
                    // this activity as both Context and LoginTaskResponse, before execute is
                    // called.
                    Class taskClass = (Class) InfaApplication.IVLT(this);
                    Object taskInstance = taskClass.newInstance();

                    Method executeMethod = taskClass.getMethod("init", Context.class, LoginTaskResponse.class, UserAccountModel.class);
                    executeMethod.invoke(taskInstance, this, this, user);

                    executeMethod = taskClass.getMethod("execute", Object[].class);
                    // Method.invoke takes varargs, so the Void array is wrapped in an Object array
                    // to arrive as execute's single Object[] argument instead of being spread into
                    // zero arguments.
                    Object[] params = {new Void[0]};
                    executeMethod.invoke(taskInstance, params);
                } catch (Exception e) {
                    // Reflection failures are only printed here.
                    e.printStackTrace();
                }
            } else {
                showMessage(MESSAGE_TYPE_ERROR, "Please fill all fields.");
                this.hideMessageLater();
                this.toggleInputFields(true);
            }
        } else if(v == btnShowHidePass) {
            if(passwordVisible) {
                passwordVisible = false;
                // The password variation masks the text, while TYPE_CLASS_TEXT alone shows it.
                et_password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // The icon is found by name at runtime; getIdentifier returns 0 for an unknown
                // name, and getDrawable(0) throws Resources.NotFoundException.
                btnShowHidePass.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("avd_show_password", "drawable", this.getPackageName())));
            } else {
                passwordVisible = true;
                et_password.setInputType(InputType.TYPE_CLASS_TEXT);
                btnShowHidePass.setImageDrawable(getResources().getDrawable(getResources().getIdentifier("avd_hide_password", "drawable", this.getPackageName())));
            }
        }
    }

    public void onBackPressed() {
        // When opened for re-login, back returns to the main screen instead of closing the task.
        if (getIntent().getBooleanExtra("relogin", false) == true) {
            jumpToMainAct();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * After 2000 ms, the container shrinks to zero about its top centre over 200 ms and is then
     * set to GONE. This lets the next showMessage grow it again.
     */
    private void hideMessageLater() {
        messageContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation anim = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
                anim.setFillAfter(true);
                anim.setDuration(200);

                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        messageContainer.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                messageContainer.startAnimation(anim);
            }
        }, 2000);
    }

    /**
     * Colours are #AARRGGBB with alpha d7, so about 84% opaque; an unknown type keeps the previous
     * colour. The grow animation runs only when the container is GONE, so a visible container just
     * gets new text and colour.
     */
    private void showMessage(int messageType, final String message) {
        switch (messageType) {
            case MESSAGE_TYPE_NORMAL:
                messageContainer.setBackgroundColor(Color.parseColor("#d7615701"));
                break;
            case MESSAGE_TYPE_ERROR:
                messageContainer.setBackgroundColor(Color.parseColor("#d7690615"));
                break;
            case MESSAGE_TYPE_SUCCESS:
                messageContainer.setBackgroundColor(Color.parseColor("#d7037002"));
                break;
        }

        // The text update is queued on the view's message queue rather than set directly.
        messageText.post(new Runnable() {
            @Override
            public void run() {
                messageText.setText(message);
            }
        });

        if(messageContainer.getVisibility() == View.GONE) {

            Animation anim = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // The container becomes visible as the animation starts, so it is drawn
                    // growing from zero scale.
                    messageContainer.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            anim.setFillAfter(true);
            anim.setDuration(300);
            messageContainer.startAnimation(anim);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            scaleView(v, 0.9f, 1f);
        } else {
            scaleView(v, 1f, 0.9f);
        }
    }

    public void scaleView(View v, float startScale, float endScale) {
        Animation anim = new ScaleAnimation(
                startScale, endScale, // Start and end values for the X axis scaling
                startScale, endScale, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0.5f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
        // Without this the view would snap back to its original size when the animation ends.
        anim.setFillAfter(true); // Needed to keep the result of the animation
        anim.setDuration(300);
        v.startAnimation(anim);
    }

    /**
     * Returns the text of playlists.json with a line separator after every line, including the
     * last, or null when the file is missing. A read error yields the text gathered so far. If
     * opening fails, br stays null and the NullPointerException from close is absorbed by the
     * inner catch, giving an empty string.
     */
    private String readOldPlaylist() {
        File file = new File(getFilesDir(), "playlists.json");
        StringBuilder text = new StringBuilder();

        BufferedReader br = null;
        String result = null;
        if(!file.exists()) {
            result = null;
        } else {
            try {
                br = new BufferedReader(new FileReader(file));
                String line;

                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append(System.lineSeparator());
                }

            } catch (Exception e) {

            } finally {
                try {
                    br.close();
                } catch (Exception ex) {

                }
            }
            result = text.toString();
        }
        return result;
    }

    @Override
    public void onLoginSuccess(final ArrayList<UserAccountModel> userModels) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean isInsertSuccess = false;
                for (UserAccountModel user : userModels) {
                    InfaPortalDataObj portal = user.portalData;
                    isInsertSuccess |= ((InfaDatabaseHandler) dbHandler).insertXCUser(user.getAccountName(), portal.xcPortalUrl.toString(),
                            user.getUsername(), user.getPassword(), portal.userInfo, portal.serverInfo, user.customUrl != null);
                }
                if (isInsertSuccess) {
                    InfaLoginActivity.this.showMessage(MESSAGE_TYPE_SUCCESS, "Login Successful!");
                    // The success message is shown, but the activity finishes right after.
                    InfaLoginActivity.this.jumpToMainAct();
                } else {
                    InfaLoginActivity.this.onLoginFailed("Account could not be saved.");
                }
            }
        });
    }

    private void jumpToMainAct() {
        Intent i = new Intent(InfaLoginActivity.this, ImBaseScreen.class);
        // CLEAR_TOP with finish() keeps back navigation from returning to this screen.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);

        InfaLoginActivity.this.finish();
    }

    @Override
    public void onLoginFailed(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                InfaLoginActivity.this.showMessage(MESSAGE_TYPE_ERROR,"Login Failed! : " + message);
                InfaLoginActivity.this.hideMessageLater();
                InfaLoginActivity.this.toggleInputFields(true);
            }
        });
    }



}
