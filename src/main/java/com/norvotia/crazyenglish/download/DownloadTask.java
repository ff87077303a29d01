/*
 * Starts a background audio download through Android's DownloadManager for one JSON item whose
 * "audio" field holds the URL. doInBackground checks the input and skips the download when the
 * file is already stored locally. Otherwise it builds a request that saves into the app's download
 * directory under a name taken from the URL, and enqueues it, returning the DownloadManager id or
 * null. The callback learns here only of the start or of an early outcome; the end of the transfer
 * is reported by DownloadReceiver. Every callback call from this class runs on the AsyncTask
 * worker thread, not the main thread.
 */
package com.norvotia.crazyenglish.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import com.norvotia.crazyenglish.R;
import com.norvotia.crazyenglish.database.KEYConstants;
import com.norvotia.crazyenglish.listener.CallbackListener;
import com.norvotia.crazyenglish.util.FileUtils;
import com.norvotia.crazyenglish.util.StorageUtil;

import java.io.File;

import org.json.JSONObject;

/*
* AsyncTask class for handling download using download manager
* */

public class DownloadTask extends AsyncTask<JSONObject, Integer, Long> implements KEYConstants {


    private final static String TAG = "DownloadTask";

    /**
     * May be null; every call on it is guarded, so the task can run with no listener.
     */
    private CallbackListener.DownloadCallback downloadCallback;
    private Context context;
    private boolean visible;

    public DownloadTask(Context context, CallbackListener.DownloadCallback downloadCallback, boolean visible) {
        this.context = context;
        this.downloadCallback = downloadCallback;
        this.visible = visible;
    }

    @Override
    protected Long doInBackground(JSONObject... jsonObjects) {
        try {

            // With no item there is nothing to fetch, so this counts as success and calls
            // onComplete, not onError.
            if (jsonObjects == null || jsonObjects.length == 0) {
                if (downloadCallback != null)
                    downloadCallback.onComplete();
                return null;
            }

            JSONObject jsonObject = jsonObjects[0];
            // An item without an audio URL cannot be downloaded, so it is reported as an error.
            if (!jsonObject.has(KEY_AUDIO)) {
                if (downloadCallback != null)
                    downloadCallback.onError();
                return null;
            }

            // Get url from audio tag
            String url = jsonObject.getString(KEY_AUDIO);

            // Check whether file exists
            if (FileUtils.fileExists(context, url)) {
                // An existing local copy short-circuits with onComplete and creates no
                // DownloadManager entry, so the caller sees the same outcome as a finished
                // download.
                if (downloadCallback != null)
                    downloadCallback.onComplete();
                return null;
            }

            // Get URI from url
            Uri uri = Uri.parse(url);

            // Build local path
            Uri localPath = Uri.fromFile(new File(FileUtils.dirPath(context) +
                    "/" + FileUtils.fileName(url)));

            // Get Download service and start download
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // Media scanning and a visible notification are requested only on API 11 and above.
            if (Build.VERSION.SDK_INT >= 11) {
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            }

            // A missing "title" field throws JSONException here. The catch below reports it through
            // onError.
            request.setAllowedOverRoaming(false).setTitle(jsonObject.getString("title"))
                    .setDescription(context.getString(R.string.app_name))
                    .setDestinationUri(localPath);

            // Reads the same WIFI_ONLY key, with the same default false, that the settings
            // screen's switch writes; when true the transfer waits for Wi-Fi, otherwise mobile
            // data is allowed too, and roaming is disallowed in both cases.
            if (StorageUtil.loadBool(context, "WIFI_ONLY", false))
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            else
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                        DownloadManager.Request.NETWORK_MOBILE);

            // onStart fires before enqueue. If enqueue throws, the caller gets onStart and then
            // onError.
            if (downloadCallback != null)
                downloadCallback.onStart();

            // enqueue returns at once with the new download's id; the system service writes the
            // file later.
            return downloadManager.enqueue(request);

        } catch (Exception e) {
            if (downloadCallback != null)
                downloadCallback.onError();
            e.printStackTrace();
        }

        return null;
    }

}
