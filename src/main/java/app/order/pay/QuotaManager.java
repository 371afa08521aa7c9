/*
 * Tracks payment amounts in a named SharedPreferences file and decides whether a new payment
 * should be stopped, showing a dialog or toast when it is. init loads the stored total into
 * dailyTotal and clears it if the month has changed. recordUsage adds each successful payment and
 * stores a time. The check methods compare totals, or the time since a stored timestamp, with
 * fixed thresholds and return true to block. When ReportSender.adManager is set, its reported
 * total replaces the in-memory total, and remote config values decide whether the limit checks
 * run.
 */
package app.order.pay;

import app.config2.StartupConfig;
import app.plugin.ReportSender;
import app.plugin.lifecycle.AdManager;
import app.eventlog.config.SdkManager;
import app.util.DeviceUtils;
import app.util.KvStore;
import app.util.LogUtils;
import app.util.MainThreadHelper;
import app.util.codec.StringDecryptKt;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.config.RemoteConfig;
import com.mqa.jdsjzh.R;
import com.u.boh.StringDecoder;

import java.text.DecimalFormat;
import java.util.Calendar;

public class QuotaManager {

    /**
     * Stays null until init runs, so any method that reads preferences throws NullPointerException
     * on an instance built with the no-arg constructor and never initialised.
     */
    private SharedPreferences prefs = null;

    // 用于按档位计算限额，-1 表示尚未读取
    private int cachedLevel = -1;
    /**
     * Running amount read by checkDailyLimit and tryConsume. It is loaded in init, raised by
     * addAmount, replaced by the adManager total when available, and zeroed on a month change.
     */
    private int dailyTotal = 0;

    /**
     * Leaves prefs null; init must be called before any preference-backed method.
     */
    public QuotaManager() {
    }

    public QuotaManager(String prefName) {
        init(prefName);
    }

    private void showLimitDialog(String msg) {
        MainThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built inside the posted Runnable so its views are created on the
                // main thread, using the context from SdkManager.
                final Dialog quotaDialog = new Dialog(SdkManager.obtainInstance().getContext(), R.style.quota_dialog);
                quotaDialog.setCancelable(true);
                // The back key can close the dialog, but a touch outside it cannot.
                quotaDialog.setCanceledOnTouchOutside(false);
                Window window = quotaDialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (lp != null) {
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.gravity = Gravity.CENTER;
                    }
                    window.setAttributes(lp);
                }
                LinearLayout layout = (LinearLayout) LayoutInflater.from(SdkManager.obtainInstance().getContext()).inflate(R.layout.quota_dialog, null);
                TextView tv_content = layout.findViewById(R.id.tv_content);
                TextView tv_over = layout.findViewById(R.id.tv_over);
                int screenWidth = DeviceUtils.getVisibleScreenSize(SdkManager.obtainInstance().getContext()).getFirst();
                // The content width is four fifths of the visible screen width; for example, 1080
                // px gives 864 px.
                LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(screenWidth * 4 / 5, LinearLayout.LayoutParams.WRAP_CONTENT);
                quotaDialog.setContentView(layout, layoutparams);
                // Tapping tv_over is the dialog's own way to close it.
                tv_over.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        quotaDialog.cancel();
                    }
                });
                tv_content.setText(msg);
                quotaDialog.show();
            }
        });
    }

    public int getStoredCount() {
        return prefs.getInt(StringDecryptKt.decrypt(new byte[]{}, 234), 0);
    }

    /**
     * Blocks only when dailyTotal is strictly above 15000, so exactly 15000 passes. A remote value
     * equal to the compared string turns the check off and returns false without a dialog.
     */
    public boolean checkDailyLimit() {
        String limitSwitch = RemoteConfig.fetchRemote(StringDecoder.obscureFromEncoded(new byte[]{}, 192));
        if (limitSwitch != null && limitSwitch.equals(StringDecryptKt.decrypt(new byte[]{}, 163))) {
            return false;
        }
        boolean canNotPay = getCurrentTotal() > 15000;
        if (canNotPay) {
            showLimitDialog(StringDecoder.obscureFromEncoded(new byte[]{}, 180));
        }
        return canNotPay;
    }

    // 每次充值成功后记录充值金额和时间
    public void recordUsage(OrderPayInfo payInfo) {
        // Resetting first means a payment made in a new month is added to a cleared amount rather
        // than to last month's.
        resetIfMonthChanged();
        // Only a result code of 0 is counted; any other result leaves totals and the stored time
        // unchanged.
        if (payInfo.getResultCode() == 0) {
            addAmount(payInfo.getAmount());
            SharedPreferences.Editor editor = prefs.edit();
            long currentTime = System.currentTimeMillis();
            editor.putLong(StringDecoder.obscureFromEncoded(new byte[]{}, 13), currentTime).apply();

            // Reporting errors are swallowed so the local record already applied stays in place;
            // dailyTotal then keeps the locally added value.
            try {
                AdManager adManager = ReportSender.adManager;
                if (adManager != null) {
                    adManager.reportAmount(payInfo.getAmount());
                    dailyTotal = ReportSender.adManager.getTotal();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    // 检查是否仍在冷却时间（15秒）内
    public boolean isWithinCooldown() {
        long currentTime = System.currentTimeMillis();
        long lastOrderTime = prefs.getLong(StringDecryptKt.decrypt(new byte[]{}, 87), 0L);
        long timeDiff = currentTime - lastOrderTime;
        // Zero means no stored time, and a non-positive difference (clock before the stored time)
        // is not treated as cooldown. Example: stored 100000, now 110000 gives a difference of
        // 10000, which is in cooldown; at 115000 the difference of 15000 is not.
        boolean inCooldown = lastOrderTime > 0 && timeDiff > 0 && timeDiff < 15000;
        if (inCooldown) {
            showToast(StringDecryptKt.decrypt(new byte[]{}, 234));
        }
        return inCooldown;
    }

    // 检查是否切换了月份，切换就将次数/金额清零
    public void resetIfMonthChanged() {
        Calendar calendar = Calendar.getInstance();
        long currentTime = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTime);
        int currentMonth = calendar.get(Calendar.MONTH);
        // Defaulting to the current time means a missing timestamp yields the same month, so the
        // first run never resets. Only the Calendar.MONTH field is compared.
        calendar.setTimeInMillis(prefs.getLong(StringDecryptKt.decrypt(new byte[]{}, 254), currentTime));
        int lastMonth = calendar.get(Calendar.MONTH);
        if (currentMonth != lastMonth) {
            // Clears only this stored int and the in-memory total; the stored timestamp is not
            // touched here.
            prefs.edit().putInt(StringDecryptKt.decrypt(new byte[]{}, 80), 0).apply();
            dailyTotal = 0; // 重置当前总金额
        }
    }

    public void init(String prefName) {
        prefs = PaySdk.getInstance().getApplication().getApplicationContext().getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // The total is loaded before the month check, so a month change zeroes it immediately
        // afterwards.
        dailyTotal = prefs.getInt(StringDecryptKt.decrypt(new byte[]{}, 58), 0);
        resetIfMonthChanged();
    }

    public int getPersistedCount() {
        return prefs.getInt(StringDecoder.obscureFromEncoded(new byte[]{}, 103), 0);
    }

    public int getCurrentTotal() {
        return dailyTotal;
    }

    public void showToast(String msg) {
        MainThreadHelper.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SdkManager.obtainInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Updates the in-memory total and two stored ints, each written through its own editor with
     * asynchronous apply.
     */
    public void addAmount(int amount) {
        dailyTotal += amount;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(StringDecoder.obscureFromEncoded(new byte[]{}, 219), getCurrentTotal() + amount).apply();
        SharedPreferences.Editor editor1 = prefs.edit();
        editor1.putInt(StringDecryptKt.decrypt(new byte[]{}, 26), getPersistedCount() + amount).apply();
    }

    /**
     * Blocks when the stored count is strictly above 6000, unless the remote value matches the
     * compared string.
     */
    public boolean checkWeeklyLimit() {
        String limitSwitch = RemoteConfig.fetchRemote(StringDecoder.obscureFromEncoded(new byte[]{}, 241));
        if (limitSwitch != null && limitSwitch.equals(StringDecoder.obscureFromEncoded(new byte[]{}, 3))) {
            return false;
        }
        boolean canNotPay = getStoredCount() > 6000;
        if (canNotPay) {
            showLimitDialog(StringDecryptKt.decrypt(new byte[]{}, 247));
        }
        return canNotPay;
    }

    public boolean tryConsume(int amount) {
        String limitSwitch = RemoteConfig.fetchRemote(StringDecryptKt.decrypt(new byte[]{}, 30));
        // By Java precedence this reads as (value present and not equal ignoring case) OR debug
        // mode. Any other case returns false at the end, applying no limit.
        if (limitSwitch != null && !limitSwitch.equalsIgnoreCase(StringDecoder.obscureFromEncoded(new byte[]{}, 108))
                || StartupConfig.getInstance().isDebugMode()) {

            // 更新总充值金额
            try {
                AdManager adManager = ReportSender.adManager;
                if (adManager != null) {
                    // The total is refreshed from adManager before the comparisons so they use its
                    // latest figure.
                    dailyTotal = adManager.getTotal();
                }
            } catch (Throwable ignored) {
            }

            // The level is read once per instance, so later KvStore changes are not seen.
            // Integer.parseInt throws NumberFormatException if the stored or default value is not
            // an integer.
            if (cachedLevel == -1) {
                String levelKey;
                String levelDefault;
                // Which key and default supply the level depends on whether another stored string
                // is empty.
                if (TextUtils.isEmpty(KvStore.getString5(StringDecryptKt.decrypt(new byte[]{}, 158), ""))) {
                    levelKey = StringDecryptKt.decrypt(new byte[]{}, 57);
                    levelDefault = StringDecoder.obscureFromEncoded(new byte[]{}, 146);
                } else {
                    levelKey = StringDecryptKt.decrypt(new byte[]{}, 43);
                    levelDefault = StringDecoder.obscureFromEncoded(new byte[]{}, 206);
                }
                cachedLevel = Integer.parseInt(KvStore.getString5(levelKey, levelDefault));
            }

            String log = StringDecryptKt.decrypt(new byte[]{}, 179) + dailyTotal + StringDecoder.obscureFromEncoded(new byte[]{}, 172) + cachedLevel + StringDecryptKt.decrypt(new byte[]{}, 77) + (dailyTotal + amount);
            LogUtils.debug(StringDecoder.obscureFromEncoded(new byte[]{}, 94), log);

            String quotaDesc;

            // Any level below 8, negatives included, always rejects with a fixed message, whatever
            // the amount.
            if (cachedLevel < 0) {
                quotaDesc = StringDecoder.obscureFromEncoded(new byte[]{}, 26);
            } else if (cachedLevel < 8) {
                quotaDesc = StringDecoder.obscureFromEncoded(new byte[]{}, 238);
            } else if (cachedLevel < 16) {
                // 单次超过5000或累计超过20000时拒绝，提示剩余额度
                if (amount <= 5000 && dailyTotal + amount <= 20000) {
                    return false;
                }
                // Example: dailyTotal 18000 and amount 3000 give 21000, which exceeds 20000 and is
                // rejected. The remaining 2000 becomes 20.0 before formatting. A total already
                // above 20000 is clamped to 0.
                int used = 20000 - dailyTotal;
                int remainingQuotaCents = (used < 0) ? 0 : used;
                DecimalFormat df = new DecimalFormat(StringDecryptKt.decrypt(new byte[]{}, 84));
                String remainingQuotaStr = df.format(remainingQuotaCents / 100.0f);
                quotaDesc = StringDecryptKt.decrypt(new byte[]{}, 109) + remainingQuotaStr + StringDecryptKt.decrypt(new byte[]{}, 48);
            } else {
                // 18 及以上不限；否则单次超过10000或累计超过40000时拒绝，提示剩余额度
                if (cachedLevel >= 18 || amount <= 10000 && dailyTotal + amount <= 40000) {
                    return false;
                }
                // Example: level 16, dailyTotal 39000 and amount 2000 give 41000, which is
                // rejected. The remaining 1000 becomes 10.0; a negative remainder is clamped to 0.
                int used = 40000 - dailyTotal;
                int remainingQuotaCents = (used < 0) ? 0 : used;
                DecimalFormat df = new DecimalFormat(StringDecoder.obscureFromEncoded(new byte[]{}, 39));
                String remainingQuotaStr = df.format(remainingQuotaCents / 100.0f);
                quotaDesc = StringDecryptKt.decrypt(new byte[]{}, 18) + remainingQuotaStr + StringDecryptKt.decrypt(new byte[]{}, 235);
            }

            // Reached only on rejection: the dialog explains the reason and true tells the caller
            // to stop the payment.
            showLimitDialog(quotaDesc);

            return true;
        }
        return false;
    }
}
