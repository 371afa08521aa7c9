/*
 * Shows a queue of notice dialogs described by a JSON response, one at a time, each at most as
 * often as its own stored rule allows. The first onResponse call parses the response once into a
 * map of DialogConfig entries and a list of integer ids sorted high to low. Each later onResponse
 * call takes the highest remaining id, picks the entry whose duration matches it, and checks
 * counters kept in PrefsStore. If the rule allows it, the entry is shown after a one-second delay;
 * if not, onResponse runs again to move to the next one. A button with mode 2 calls onResponse to
 * continue the queue, and mode 1 closes the app.
 */
package app.dialog.config;

import app.config2.StartupConfig;
import app.eventlog.config.SdkManager;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.MainThreadHelper;
import app.util.PrefsStore;
import app.util.codec.StringDecryptKt;

import app.plugin.ReportSender;

import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDialogManager {

    /**
     * Used as the log tag and also, through getLogTag, as the PrefsStore name that holds every
     * notice's shown flag, date and count.
     */
    private static String logTag = StringDecoder.decode(new byte[]{}, 138);


    /**
     * Keyed by one field of each detail entry, but onResponse removes entries by title, so an
     * entry is only removed when that key equals its title.
     */
    private HashMap<String, DialogConfig> items = new HashMap<>();
    /**
     * Filled with one parsed id per entry during parsing, then replaced in onResponse by the
     * remaining sorted ids, minus the one just taken.
     */
    private List<Integer> pendingIds = new ArrayList<>();
    /**
     * Set after the first parse attempt, even when it fails, so later responses are never parsed.
     */
    private boolean parsed;
    /**
     * The remaining ids in descending order; its first element picks the next entry to show.
     */
    private Integer[] sortedIds;
    private Object[] rawIds;
    private static NoticeDialogManager instance;
    private TextView contentView;
    private Dialog dialog;
    private TextView titleView;
    /**
     * Not cleared between calls, so when no entry matches it keeps the entry chosen last time.
     */
    private DialogConfig currentItem;
    private Button confirmButton;


    public static String getLogTag() {
        return logTag;
    }

    /**
     * Runs only once per instance; later calls return at once whatever string is passed.
     */
    private void parseItems(String responseStr) {
        if (!parsed) {
            if (!TextUtils.isEmpty(responseStr)) {
                try {
                    JSONObject response = new JSONObject(responseStr);

                    // Detail entries are read only when the response text contains this marker;
                    // otherwise nothing is added but parsing still counts as done.
                    boolean contains = response.toString().contains(StringDecryptKt.decryptString(new byte[]{(byte) 0x50, (byte) 0x46, (byte) 0x4d, (byte) 0x32, (byte) 0x55, (byte) 0x6a, (byte) 0x52, (byte) 0x45, (byte) 0x4f, (byte) 0x65, (byte) 0x61, (byte) 0x76, (byte) 0x6f, (byte) 0x50, (byte) 0x63, (byte) 0x3d, (byte) 0xa, }, (int) 0xba));

                    if (contains) {
                        JSONObject object = response.optJSONObject(StringDecryptKt.decryptString(new byte[]{}, 209));
                        JSONArray details = object.optJSONArray(StringDecoder.decode(new byte[]{}, 50));

                        LogUtils.logDebug(logTag, StringDecryptKt.decryptString (new byte[]{}, 38) + details.length());

                        for (int i = 0; i < details.length(); i++) {
                            DialogConfig config = new DialogConfig();
                            JSONObject detail = details.optJSONObject(i);
                            String title = detail.optString(StringDecryptKt.decryptString(new byte[]{}, 181), StringDecryptKt.decryptString(new byte[]{}, 166));
                            String message = detail.optString( StringDecryptKt.decryptString(new byte[]{}, 219), "");
                            String buttonText = detail.optString(StringDecryptKt.decryptString(new byte[]{}, 80), StringDecoder.decode(new byte[]{}, 204));

                            String durationStr = detail.optString(StringDecryptKt.decryptString(new byte[]{}, 140), StringDecoder.decode(new byte[]{}, 15));
                            // A non-numeric value throws NumberFormatException, which ends the
                            // loop; entries added before it stay in items.
                            int duration = Integer.parseInt(durationStr);

                            String widthStr = detail.optString(StringDecoder.decode(new byte[]{}, 183), StringDecryptKt.decryptString(new byte[]{}, 40));
                            int width = Integer.parseInt(widthStr);

                            // Only display mode 1003 reads the extra value stored as gravity,
                            // which case 1003 in onResponse uses as the limit on how many times
                            // the notice is shown.
                            if (width == 1003) {
                                String gravity = detail.optString(StringDecryptKt.decryptString(new byte[]{}, 128), StringDecoder.decode(new byte[]{}, 71));
                                config.setGravity(Integer.parseInt(gravity));
                            }

                            String height = detail.optString(StringDecryptKt.decryptString(new byte[]{}, 104), StringDecryptKt.decryptString(new byte[]{}, 255));


                            config.setTitle(title);
                            config.setMessage(message);
                            config.setButtonText(buttonText);
                            config.setDuration(duration);
                            config.setWidth(width);
                            config.setHeight(Integer.parseInt(height));
                            items.put(detail.optString(StringDecryptKt.decryptString(new byte[]{}, 202), StringDecoder.decode(new byte[]{}, 34)), config);

                            String apiName = detail.optString(StringDecoder.decode(new byte[]{}, 148), StringDecryptKt.decryptString(new byte[]{}, 116));
                            int apiNumber = Integer.parseInt(apiName);
                            // Each entry adds one id here; onResponse later finds the entry to
                            // show by matching this id against its duration.
                            pendingIds.add(apiNumber);
                        }

                        rawIds = pendingIds.toArray();
                        sortedIds = toIntegerArray(rawIds);

                        LogUtils.logDebug(logTag,StringDecoder.decode (new byte[]{}, 142) + rawIds.length + StringDecryptKt.decryptString( new byte[]{}, 184) + sortedIds.length);

                        // sort descending
                        for (int i = 0; i < sortedIds.length; i++) {
                            // For each position, any larger later value is swapped forward, so the
                            // array ends up largest first: [3, 7, 5] becomes [7, 5, 3].
                            for (int j = i + 1; j < sortedIds.length; j++) {
                                if (sortedIds[i] < sortedIds[j]) {
                                    int temp = sortedIds[i];
                                    sortedIds[i] = sortedIds[j];
                                    sortedIds[j] = temp;
                                }
                            }
                        }
                    }

                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // Set outside the try, so an empty, unmarked or broken response also blocks any later
            // parse.
            parsed = true;
        }
    }

    /**
     * Does nothing when no share callback is registered; otherwise sends the values under a fixed
     * event name.
     */
    public static void trackEvent(Context context, HashMap<String, String> values) {
        if (ReportSender.shareCallback == null) {
            return;
        }

        ReportSender.shareCallback.event(context, StringDecryptKt.decryptString(new byte[]{}, 199), values);
    }


    /**
     * Closes the app fully: it finishes and removes every app task (API 21+), finishes the last
     * activity if still open, then ends the process.
     */
    private void exitApp() {
        Activity activity = SdkManager.obtainInstance().getLastActivity();
        ActivityManager am = (ActivityManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, 10));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)//如果API大于5.0
        {
            List<ActivityManager.AppTask> recentTaskList = am.getAppTasks();
            if (recentTaskList != null) {
                for (ActivityManager.AppTask task : recentTaskList) {
                    LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 90) + task.getTaskInfo());
                    task.finishAndRemoveTask();
                }
            }
        }

        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }

        // Ends the process, so nothing queued after this call runs.
        System.exit(0);
    }


    /**
     * Created on first call; every later call returns the same object, so parsed entries, the
     * queue and the open dialog persist across calls.
     */
    public static NoticeDialogManager getInstance() {
        if (instance == null) {
            instance = new NoticeDialogManager();
        }
        return instance;
    }


    /**
     * Returns without showing anything when there is no live last activity or the API level is
     * below 17, which isDestroyed needs.
     */
    public void showDialog(DialogConfig config, final String response) {
        final Activity activity = SdkManager.obtainInstance().getLastActivity();

        if (null == activity) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Reports the impression with the entry's title before the dialog is built.
        HashMap<String, String> values = new HashMap<>();
        values.put(StringDecryptKt.decryptString(new byte[]{}, 209), config.getTitle());
        values.put(StringDecryptKt.decryptString(new byte[]{}, 23), StringDecryptKt.decryptString(new byte[]{}, 72));
        trackEvent(activity, values);


        final DialogConfig finalconfig = config;

        StartupConfig.getInstance().hideSystemUi(activity);

        // Replaces the previous dialog reference; onResponse and the button handler act only on
        // the latest one.
        dialog = new Dialog(activity, R.style.mdv);

        // Back and outside taps are blocked, so the button is the only way to close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        RelativeLayout relativeLayout;

        // Layout mode 0 uses the first layout; any other value uses the second.
        if (StartupConfig.getInstance().getLayoutMode() == 0) {
            relativeLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.g16, null);//界面1
        } else {
            relativeLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.kv9, null);//界面2
        }

        contentView = relativeLayout.findViewById(R.id.eum);
        titleView = relativeLayout.findViewById(R.id.dob);
        confirmButton = relativeLayout.findViewById(R.id.fw0);

        contentView.setText(config.getMessage());
        // The view found as titleView shows the config's button text, not its title.
        titleView.setText(config.getButtonText());

        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Height works as a button mode: 1 and 2 each get their own label, and any other value
        // leaves the layout's default.
        if (config.getHeight() == 1) {
            confirmButton.setText(R.string.cmd);
        } else if (config.getHeight() == 2) {
            confirmButton.setText(R.string.e3p);
        }

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalconfig.getHeight() == 1) {
                    //开关1-关闭
                    exitApp();
                } else if (finalconfig.getHeight() == 2) {
                    // Continues the queue with the same response; onResponse dismisses this dialog
                    // and may schedule the next one.
                    onResponse(response);
                }
                // Runs after onResponse, so it cancels whatever dialog the field refers to at that
                // moment.
                getDialog(NoticeDialogManager.this).cancel();
            }
        });

        dialog.setContentView(relativeLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        // The inner content block is re-laid out to wrap its content and sit centred in the
        // full-screen root.
        LinearLayout linearLayout = relativeLayout.findViewById(R.id.mr3);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(lp);

        dialog.show();

    }

    /**
     * Lets the anonymous click listener reach the current dialog field of the given manager.
     */
    public static Dialog getDialog(NoticeDialogManager manager) {
        return manager.dialog;
    }

    /**
     * Each element is cast to Integer; a non-Integer element would throw ClassCastException.
     */
    public Integer[] toIntegerArray(Object[] intArray) {
        Integer[] result = new Integer[intArray.length];

        for (int i = 0; i < intArray.length; i++) {
            result[i] = (Integer) intArray[i];
        }
        return result;
    }


    /**
     * Each call dismisses any open dialog and takes at most one entry off the queue. Skipped
     * entries call back in here, so a run moves through entries until one is shown or the queue is
     * empty.
     */
    public void onResponse(final String responseStr) {
        if(null != dialog){
            dialog.dismiss();
        }

        parseItems(responseStr);

        // Stops once no entries remain or the id list is empty; that ends the chain.
        if (isValidResponse(responseStr) && sortedIds.length > 0) {
            // Rebuilds a mutable list from the sorted ids so the head can be removed below.
            pendingIds = new ArrayList<>(Arrays.asList(sortedIds));
            Iterator iter = items.entrySet().iterator();

            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                DialogConfig value = (DialogConfig) entry.getValue();
                // Compares each entry's duration to the largest remaining id; if several match,
                // the last one in map order wins.
                if (value.getDuration() == pendingIds.get(0)) {
                    currentItem = value;
                }
            }

            LogUtils.logDebug(logTag, StringDecryptKt.decryptString(new byte[]{}, 192) + pendingIds);
            // With [7, 5, 3], id 7 is taken and [5, 3] stays for the next call.
            pendingIds.remove(0);

            // Drops the chosen entry so later validity checks see fewer items.
            if (currentItem != null) items.remove(currentItem.getTitle());
            sortedIds = toIntegerArray(pendingIds.toArray());

            LogUtils.logDebug(logTag, StringDecryptKt.decryptString(new byte[]{}, 206) + sortedIds);
            if (currentItem != null) {
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, 33) + currentItem.getTitle() + StringDecoder.decode(new byte[]{}, 237) + currentItem.getWidth());

                // Posted to the main thread because the rules below can open dialogs or recurse
                // into onResponse.
                MainThreadHelper.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {

                        // Width chooses the display rule: 1001 once ever, 1002 once per day, 1003
                        // up to a stored limit; any other value shows nothing.
                        switch (currentItem.getWidth()) {
                            // shown only once
                            case 1001:
                                // The flag is saved before the delayed show, so the notice counts
                                // as shown even if the activity is gone when showDialog runs.
                                if (!PrefsStore.getBoolean(getLogTag(), StringDecoder.decode(new byte[]{}, 232) + currentItem.getTitle(), false)) {
                                    PrefsStore.putBoolean3(getLogTag(), StringDecoder.decode(new byte[]{}, 115) + currentItem.getTitle(), true);
                                    MainThreadHelper.postDelayed2(new Runnable() {
                                        @Override
                                        public void run() {
                                            showDialog(currentItem, responseStr);
                                        }
                                    }, 1000);
                                } else {
                                    // Already shown once, so this entry is skipped and the next id
                                    // is tried.
                                    onResponse(responseStr);
                                }
                                break;

                            // shown at most once per day
                            case 1002:
                                // -1 means no day has been stored for this title.
                                int savedDate = PrefsStore.getInt(getLogTag(), StringDecryptKt.decryptString(new byte[]{}, 96) + currentItem.getTitle(), -1);
                                Calendar calendar = Calendar.getInstance();
                                int currentDate = calendar.get(Calendar.DAY_OF_YEAR);

                                // First sighting: stores today's day of year and shows the notice.
                                if (savedDate == -1) {
                                    savedDate = currentDate;
                                    PrefsStore.putInt3(getLogTag(), StringDecryptKt.decryptString(new byte[]{}, 26) + currentItem.getTitle(), savedDate);
                                    LogUtils.logDebug(getLogTag(), StringDecoder.decode(new byte[]{}, 132) + PrefsStore.getInt(getLogTag(), StringDecoder.decode(new byte[]{}, 225), 0));
                                    MainThreadHelper.postDelayed2(new Runnable() {
                                        @Override
                                        public void run() {
                                            showDialog(currentItem, responseStr);
                                        }
                                    }, 1000);
                                    break;
                                }

                                // Only the day-of-year number is compared: stored 45 with today 45
                                // skips, while today 46 stores 46 and shows.
                                if (savedDate == currentDate) {
                                    onResponse(responseStr);
                                } else {
                                    PrefsStore.putInt3(getLogTag(), StringDecryptKt.decryptString(new byte[]{}, 26) + currentItem.getTitle(), currentDate);
                                    LogUtils.logDebug(getLogTag(), StringDecoder.decode(new byte[]{}, 132) + PrefsStore.getInt(getLogTag(), StringDecoder.decode(new byte[]{}, 225), 0));
                                    MainThreadHelper.postDelayed2(new Runnable() {
                                        @Override
                                        public void run() {
                                            showDialog(currentItem, responseStr);
                                        }
                                    }, 1000);
                                }
                                break;

                            // shown up to a configured number of times
                            case 1003:
                                int number = PrefsStore.getInt(getLogTag(), StringDecryptKt.decryptString(new byte[]{}, 135) + currentItem.getTitle(), 0);

                                // With limit 3, stored counts 0, 1 and 2 each show and step up the
                                // count; at 3 the entry is skipped.
                                if (number < currentItem.getGravity()) {
                                    PrefsStore.putInt3(getLogTag(), StringDecoder.decode(new byte[]{}, 40) + currentItem.getTitle(), number + 1);
                                    LogUtils.logDebug(getLogTag(), StringDecryptKt.decryptString(new byte[]{}, 218) + PrefsStore.getInt(getLogTag(), StringDecoder.decode(new byte[]{}, 74) + currentItem.getTitle(), 0));
                                    MainThreadHelper.postDelayed2(new Runnable() {
                                        @Override
                                        public void run() {
                                            showDialog(currentItem, responseStr);
                                        }
                                    }, 1000);
                                } else {
                                    onResponse(responseStr);
                                }
                                break;

                            // Unknown modes show nothing and do not call onResponse, so the queue
                            // stops here until the next call.
                            default:
                                break;

                        }
                    }
                });
            }
        }
    }


    /**
     * True only for a non-empty, parseable response that contains the marker while unshown entries
     * remain in items.
     */
    public boolean isValidResponse(String responseStr) {
        if (!TextUtils.isEmpty(responseStr)) {
            try {
                JSONObject response = new JSONObject(responseStr);
                return response.toString().contains(StringDecoder.decode(new byte[]{}, 74)) && !items.isEmpty();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.debugTraced(logTag, StringDecryptKt.decryptString(new byte[]{}, 231));
        }

        return false;
    }
}
