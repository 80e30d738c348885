/*
 * Downloads location-based scene words from a server and imports them into the IME's word store on
 * a background thread. The caller picks a mode. Mode 0 fetches quietly and, on success, flags new
 * words and broadcasts the click-to-download event. Mode 1 imports the file already fetched,
 * fetching it first if it is gone. Mode 2 fetches with the stored md5 and then imports. run holds
 * a static lock while fetchWordList writes the server's JSON under sceneWordDir and records its
 * path in targetFile, and importWords parses that file, adds the words and deletes it; results
 * reach SceneWordHandler as message codes and, when notifications are on, the broadcast receiver.
 */
package com.brinotro.chocolateime.scene;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.g8251.y1920.R;

import com.brinotro.chocolateime.ChocolateIME;
import com.brinotro.chocolateime.CustomDialog;
import com.brinotro.chocolateime.Engine;
import com.brinotro.chocolateime.SceneWordEntry;
import com.brinotro.chocolateime.model.DownloadResult;
import com.brinotro.chocolateime.data.FileVerifier;
import com.brinotro.chocolateime.location.SceneSensitiveHelper;
import com.brinotro.chocolateime.net.util.ActionLogger;
import com.brinotro.chocolateime.net.util.FileLogger;
import com.brinotro.chocolateime.net.util.IoUtils;
import com.brinotro.chocolateime.net.util.NetworkUtils;
import com.brinotro.chocolateime.util.PrefUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SceneWordDownloader implements Runnable {
    /**
     * Files live in the app's private files directory, in a SceneWord subfolder that init creates
     * and fetchWordList creates again before each write.
     */
    public static final String sceneWordDir = ChocolateIME.appContext.getFilesDir().toString()
                                              + File.separator + "SceneWord";
    /**
     * Path pattern for a word file; %s is filled with md5_crc, e.g. md5 "ab12" and crc 7 give
     * .../SceneWord/ab12_7.file.
     */
    public static final String sceneWordFileFormat = sceneWordDir + File.separator + "%s.file";

    private static SceneWordDownloader sInstance = null;

    /**
     * Static monitor for run, so two download threads started on the shared instance never fetch
     * or import at the same time.
     */
    private static final Object[] LOCK = new Object[]{};

    private SceneSensitiveHelper sceneSensitiveHelper;

    /**
     * Creates the shared instance on first call; its Handler field binds to the looper of the
     * thread that makes that call.
     */
    public static SceneWordDownloader getInstance() {
        if (sInstance == null) {
            sInstance = new SceneWordDownloader();
        }
        return sInstance;
    }
    OnSceneWordListener listener;

    /**
     * When true, run broadcasts success or failure after an import, and mode 1 skips the progress
     * dialog.
     */
    private boolean showNotification;

    /**
     * Coordinates captured at the start of each download and reused by buildUrl, fetchWordList and
     * importWords for the URL and the scene key.
     */
    private Float latitude;

    private Float longitude;


    /**
     * Screen context from startDownloadFromContext; when null, dialogs use the application context
     * and need anchorView to appear.
     */
    Context context;

    View anchorView;

    /**
     * Set by startDownload and read by run; any value other than 0, 1 or 2 skips both fetch and
     * import.
     */
    private int mode;

    private Handler handler = new SceneWordHandler(this);

    private BroadcastReceiver receiver;

    /**
     * Set by fetchWordList and consumed by importWords; it survives between runs, so a mode 1 call
     * can import a file fetched earlier by mode 0.
     */
    String targetFile;

    CustomDialog progressDialog;

    /**
     * Reset to false each time the progress dialog is shown; while true, SceneWordHandler leaves
     * the result dialog hidden.
     */
    boolean dialogCancelled;

    private FileVerifier fileVerifier;

    /**
     * Must run before any download, since it creates the file verifier and location helper that
     * startDownload and the fetch steps use; the receiver is registered only if geolocation is
     * allowed.
     */
    public void init() {
        File dir = new File(sceneWordDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        fileVerifier = new FileVerifier(ChocolateIME.appContext);

        sceneSensitiveHelper = SceneSensitiveHelper.getInstance();
        PrefUtils.setHasNewSceneWord(false);
        sceneSensitiveHelper.setCallback(new DownloadCallback(this));
        registerReceiver(PrefUtils.isGeoLocationAllowed());
    }

    /**
     * Registering creates a new DownloadEventReceiver for the four scene-word actions on the
     * application context; passing false unregisters the last one created, if any.
     */
    public void registerReceiver(boolean register) {
        if (register) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.click_download_scene_word");
            intentFilter.addAction("android.intent.action.downloading_scene_word");
            intentFilter.addAction("android.intent.action.download_scene_word_success");
            intentFilter.addAction("android.intent.action.download_scene_word_fail");
            receiver = new DownloadEventReceiver(this);
            ChocolateIME.appContext.registerReceiver(receiver, intentFilter);
        } else {
            if (receiver != null) {
                ChocolateIME.appContext.unregisterReceiver(receiver);
            }
        }
    }



    /**
     * Builds server + "/words/" + latitude + "/" + longitude, e.g. ".../words/31.2/121.5", and
     * adds ?md5= with the checksum recorded for this scene key when asked and when a non-empty one
     * exists.
     */
    private String buildUrl(boolean showMd5) {
        StringBuffer result = new StringBuffer();
        result.append(PrefUtils.getString("scene_server", "http://scene.example") + "/words/" + latitude + "/" + longitude);

        String sceneKey = SceneSensitiveHelper.getInstance().getSceneKey(latitude, longitude);
        if (showMd5) {
            String md5 = fileVerifier.getMd5(sceneKey);
            if (md5 != null && !md5.equals("")) {
                result.append("?md5=" + md5);
            }
        }
        return result.toString();
    }

    /**
     * Posts message 4 (location error) and stops when either coordinate is unknown. The dialog is
     * created before the thread starts so its cancel button is tied to that thread; it appears for
     * mode 2, and for mode 1 only when no notification is wanted.
     */
    private void startDownload(int mode) {
        this.mode = mode;
        latitude = sceneSensitiveHelper.getLatitude();
        longitude = sceneSensitiveHelper.getLongitude();
        if (latitude == SceneSensitiveHelper.UNKNOWN || longitude == SceneSensitiveHelper.UNKNOWN) {
            handler.obtainMessage(4).sendToTarget();
            return;
        }
        Thread downloadThread = new Thread(this, "download_scene_word");
        if ((mode == 1 && !showNotification) || mode == 2) {
            showProgressDialog(downloadThread);
        }
        downloadThread.start();
    }

    public void startDownloadFromContext(Context context, int mode, View view) {
        this.context = context;
        this.anchorView = view;
        startDownloadWithFlag(mode, false);
    }

    public void startDownloadInView(int mode, View view) {
        this.anchorView = view;
        this.context = null;
        startDownloadWithFlag(mode, false);
    }

    /**
     * Every public entry point ends here; notify decides whether run broadcasts the import
     * outcome.
     */
    public void startDownloadWithFlag(int mode, boolean notify) {
        showNotification = notify;
        startDownload(mode);
    }

    /**
     * Read timeout in milliseconds: 10 s on Wi-Fi, 24 s otherwise; the connect timeout is fixed at
     * 6 s.
     */
    private int getReadTimeout() {
        return NetworkUtils.isWifi() ? 10000 : 24000;
    }

    /**
     * Resolves both paths canonically and throws IOException for any name whose file would not sit
     * directly in sceneWordDir, e.g. one containing "../" or a separator.
     */
    private static String sceneWordFilePath(String name) throws IOException {
        String path = String.format(sceneWordFileFormat, name);
        File dir = new File(sceneWordDir).getCanonicalFile();
        File file = new File(path).getCanonicalFile();
        if (!dir.equals(file.getParentFile())) {
            throw new IOException("Invalid scene word file name: " + name);
        }
        return path;
    }

    /**
     * Returns 0 for an empty reply, for JSON status 200, or for status 304 with a saved record;
     * any other status, or 304 without a record, gives 1. Exceptions propagate to run, which maps
     * them to 5.
     */
    private int fetchWordList(String urlString) throws IOException, JSONException {
        OutputStream out = null;
        HttpURLConnection conn = null;
        ActionLogger.log("SceneWord_ActionUrl", urlString);
        try {
            conn = (HttpURLConnection) new URL(urlString).openConnection();
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(getReadTimeout());
            conn.setRequestMethod("GET");
            conn.connect();

            String result = IoUtils.readString(conn.getInputStream());
            if (result == null || result.length() <= 0) {
                return 0;
            }
            JSONObject jObject = new JSONObject(result);
            int status = jObject.optInt("status");
            switch (status) {
            case 200:
                // The JSON status and the HTTP response code must both be 200 before anything is
                // written; otherwise targetFile keeps its old value.
                if (HttpURLConnection.HTTP_OK == conn.getResponseCode()) {
                    String md5 = jObject.getString("md5");
                    String sceneKey = SceneSensitiveHelper.getInstance().getSceneKey(latitude, longitude);
                    // The returned crc becomes part of the file name; the record is saved here
                    // with false and again with true by importWords once the words are added.
                    long crc = fileVerifier.saveRecord(sceneKey, md5,
                            false);
                    File dir = new File(sceneWordDir);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    targetFile = sceneWordFilePath(md5 + "_" + crc);
                    FileWriter fileWriter = new FileWriter(targetFile);
                    PrintWriter printWriter = new PrintWriter(fileWriter);
                    printWriter.write(jObject.toString());
                    printWriter.println();
                    fileWriter.close();
                    printWriter.close();
                }
                return 0;
            // Points targetFile at the file named from the recorded md5 and crc, without writing
            // anything new.
            case 304:
                String sceneKey = SceneSensitiveHelper.getInstance().getSceneKey(latitude, longitude);
                DownloadResult downloadResult = fileVerifier.getRecord(sceneKey);
                if (!downloadResult.isEmpty()) {
                    String md5 = downloadResult.getMd5();
                    long crc = downloadResult.getCrc();
                    targetFile = sceneWordFilePath(md5 + "_" + crc);
                    return 0;
                }
                break;
            default:
                break;

            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    e.printStackTrace();
                    return 5;
                }
            }
        }
        return 1;
    }

    /**
     * Returns -1 with no target file, 2 when the file cannot be opened, read or parsed, and 1
     * otherwise, including when the JSON status is not 200 and no word is added.
     */
    private int importWords() {
        int result = -1;
        if (targetFile == null || targetFile.equals("")) {
            return result;
        } else {
            result = 1;
        }
        File file = new File(targetFile);
        InputStream is = null;
        try {
            is = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            PrefUtils.setHasNewSceneWord(false);
            result = 2;
        }
        JSONObject jObject;

        String resultVal;
        int status;
        // Once the file is open, the new-words flag is cleared and the file deleted whatever the
        // outcome, so a later mode 1 run fetches again.
        if (is != null) {
            try {
                resultVal = IoUtils.readString(is);
                if (resultVal != null) {
                    FileLogger.debug("add scene result", "result = " + resultVal.length());
                }
                if (resultVal != null && resultVal.length() > 0) {
                    jObject = new JSONObject(resultVal);
                    status = jObject.optInt("status");
                    switch (status) {
                    case 200:
                        JSONArray wordsArray = jObject.getJSONArray("words");
                        String sceneKey = SceneSensitiveHelper.getInstance().getSceneKey(latitude, longitude);
                        // Words that Engine.parseWord rejects are skipped; the others are stored
                        // with their pinyin under the current scene key.
                        for (int i = 0; i < wordsArray.length(); i++) {
                            String word = wordsArray.getString(i);
                            SceneWordEntry entry = new SceneWordEntry();
                            entry.word = word;
                            if (Engine.parseWord(entry)) {
                                String pinyin = Engine.getPinyin(entry.codes, entry.codeLength);
                                ((ChocolateIME) ChocolateIME.appContext).getWordStore().addWord(word, pinyin, null,
                                        sceneKey);
                            }
                        }
                        // Runs only after every word has been processed; a missing md5 throws,
                        // which the catch below turns into result 2.
                        String md5 = jObject.getString("md5");
                        fileVerifier.saveRecord(
                                sceneKey, md5, true);
                        break;
                    default:
                        break;
                    }
                }
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                result = 2;
            } catch (Exception e) {
                e.printStackTrace();
                result = 2;
            } finally {
                PrefUtils.setHasNewSceneWord(false);
                file.delete();
            }
        }

        return result;
    }

    @Override
    public void run() {
        // Mode 1 fetches only when no fetched file remains, while modes 0 and 2 always fetch; only
        // mode 1 builds the URL without the md5 query.
        synchronized (LOCK) {
            boolean needFetch = true;
            Context context = ChocolateIME.appContext;
            int fetchResult = -1;
            if (mode == 1) {
                File file = targetFile == null ? null : new File(targetFile);
                needFetch = file == null || !file.exists();
            } else if (mode == 0 || mode == 2) {
                needFetch = true;

            } else {
                needFetch = false;
            }
            if (needFetch) {
                try {
                    fetchResult = fetchWordList(buildUrl(mode != 1));
                } catch (Exception e) {
                    e.printStackTrace();
                    fetchResult = 5;
                }
                // Mode 0 imports nothing: it flags new words and broadcasts the click event,
                // leaving the file for a later mode 1 run.
                if (fetchResult == 0 && mode == 0) {
                    PrefUtils.setHasNewSceneWord(true);
                    context.sendBroadcast(new Intent("android.intent.action.click_download_scene_word"));
                }
            }
            // Mode 1 always imports, and mode 2 imports only after a fetch result of 0; the
            // handler gets the import code one second later. Otherwise a mode 2 fetch returning 1
            // posts message 3, and a fetch error (5) posts message 2.
            if (mode == 1 || (fetchResult == 0 && mode == 2)) {
                int importStatus = importWords();
                if (importStatus == 1 && showNotification) {
                    context.sendBroadcast(new Intent("android.intent.action.download_scene_word_success"));
                } else if (importStatus == 2 && showNotification) {
                    context.sendBroadcast(new Intent("android.intent.action.download_scene_word_fail"));
                }
                Message msg = new Message();
                msg.what = importStatus;
                handler.sendMessageDelayed(msg, 1000);
            } else {
                if (fetchResult == 1 && mode == 2) {
                    handler.obtainMessage(3).sendToTarget();
                } else if (fetchResult == 5) {
                    handler.obtainMessage(2).sendToTarget();
                }
            }
        }
    }


    /**
     * Built with the stored context when there is one, and attached to the anchor view's window
     * when one is set; with neither, the dialog is created but never shown.
     */
    private void showProgressDialog(Thread thread) {
        final Context context = ChocolateIME.appContext;
        progressDialog = new CustomDialog(this.context != null ? this.context : context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mInflater.inflate(R.layout.circle_progress, null);

        progressDialog.setTitleText(context.getString(R.string.what_is_loading,
                context.getString(R.string.download_scene_words)));
        progressDialog.setContentView(contentView);
        progressDialog.setNegativeButton(android.R.string.cancel, new CancelClickListener(this, thread));
        Window wd = progressDialog.getWindow();
        WindowManager.LayoutParams lp = wd.getAttributes();
        if (anchorView != null) {
            lp.token = anchorView.getWindowToken();
            lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            wd.setAttributes(lp);
            wd.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        if (anchorView != null || this.context != null) {
            progressDialog.setCancelable(false);
            dialogCancelled = false;
            progressDialog.show();

        }
    }

    /**
     * Starts a quiet mode 0 download at most once per calendar day, and only with a network, a
     * logged-in user and both permissions. E.g. a last check on 31 December followed by a call on
     * 1 January gives a year difference of 1 and a download, while a check earlier today gives a
     * day difference of 0 and none.
     */
    public void checkEveryday() {
        if(NetworkUtils.isNetworkAvailable()){
            boolean hasLoggedIn=PrefUtils.hasLoggedIn();
            boolean userAllow = PrefUtils.isUserAllowed();
            boolean allowGeoLoc = PrefUtils.isGeoLocationAllowed();
    
            if (hasLoggedIn && userAllow && allowGeoLoc) {
                Calendar dbDate = Calendar.getInstance();
                dbDate.setTimeInMillis(PrefUtils.getLastCheckTime());
                Calendar sysDate = Calendar.getInstance();
                int yearDifference = sysDate.get(Calendar.YEAR)
                        - dbDate.get(Calendar.YEAR);
                int dayDifference = sysDate.get(Calendar.DAY_OF_YEAR)
                        - dbDate.get(Calendar.DAY_OF_YEAR);
                if (yearDifference > 0 || (yearDifference == 0 && dayDifference > 0)) {
                    ActionLogger.log("checkSceneWordEveryday",
                            "checkSceneWordEveryday");
                    startDownloadWithFlag(0,false);
                }
            }
        }
    }

    /**
     * Type 0 posts the click-to-download notice under id 1, and tapping it broadcasts the
     * downloading action. Types 1 to 3 share id 2 with an empty action, and any other type uses id
     * 0. Each call also records now as the last check time.
     */
    synchronized void showResultNotification(int type) {
        Context context = ChocolateIME.appContext;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.icon_notification)
                .setContentTitle(context.getString(R.string.find_new_scene_word));
        String contentText = "";
        int notificationId = 2;
        String action = "";
        switch (type) {
        case 0:
            contentText = context.getString(R.string.click_download);
            notificationId = 1;
            action = "android.intent.action.downloading_scene_word";
            break;
        case 1:
            contentText = context.getString(R.string.scene_word_downloading);
            break;
        case 2:
            contentText = context.getString(R.string.scene_download_success);
            break;
        case 3:
            contentText = context.getString(R.string.scene_download_fail);
            break;
        default:
            notificationId = 0;
            break;
        }

        mBuilder.setContentText(contentText);
        mBuilder.setContentIntent(PendingIntent.getBroadcast(context, 0,
                new Intent(action), PendingIntent.FLAG_UPDATE_CURRENT));
        //点击通知栏消失
        mBuilder.setAutoCancel(true);
        NotificationManager mNotifyMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        //id表示当前notification
        mNotifyMgr.notify(notificationId, mBuilder.getNotification());
        PrefUtils.setLastCheckTime(Calendar.getInstance()
                .getTimeInMillis());
    }

    /**
     * Removes ids 1 and 2, the ones showResultNotification uses for its known types.
     */
    public void cancelNotifications() {
        Context context = ChocolateIME.appContext;
        NotificationManager mNotifyMgr = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancel(1);
        mNotifyMgr.cancel(2);
    }

    public void setListener(OnSceneWordListener listener) {
        this.listener = listener;
    }
}
