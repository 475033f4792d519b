/*
 * Shows a countdown view in a container and updates hours, minutes and seconds every second until
 * the stored open time is reached. Then it calls the listener's `onFinish`. Whether the view is
 * attached marks whether a countdown is running. Starting a countdown attaches the view and posts
 * the tick task, and destroying it detaches the view and cancels the task.
 */
package unnamed;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renvoria.live.data.source.local.LocalDataSourceImpl;
import com.renvoria.live.databinding.LayoutHeartMatchCountDownBinding;

import java.util.Locale;

public class HeartMatchCountDown {
    public ViewGroup container;
    public LayoutHeartMatchCountDownBinding binding;
    public Handler handler = new Handler();
    public long openTime;

    public CountDownListener listener;

    public HeartMatchCountDown(@NonNull ViewGroup container) {
        this.container = container;
        binding = LayoutHeartMatchCountDownBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        // Calling `startCountDown` shows the view later.
        initView();
    }

    private void initView() {
        binding.btnVip.setOnClickListener(view -> {
            if(listener!=null)listener.startVipPage();
        });
    }

    public boolean isRunning() {
        // The view is attached only between `startCountDown` and `onDestroy`.
        return binding.getRoot().getParent() != null;
    }

    public void onDestroy() {
        container.removeView(binding.getRoot());
        // Removing pending ticks stops the task from updating a detached view.
        handler.removeCallbacks(countDownTask);
    }

    public void setConnectedListener(CountDownListener countDownListener) {
        listener = countDownListener;
    }

    public void startCountDown() {
        // A second start while already attached is ignored, so ticks are never posted twice.
        if(binding.getRoot().getParent()!=null)return;
        openTime = LocalDataSourceImpl.getInstance().getHeartDailyOpenTime();
        container.addView(binding.getRoot());
        // Clears any leftover tick before posting, so only one chain of ticks runs.
        handler.removeCallbacks(countDownTask);
        handler.post(countDownTask);
    }

    public void stopCountDown() {
        onDestroy();
    }

    public Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            // The difference is treated as milliseconds. At zero or below, `onFinish` is called,
            // and no further tick is posted.
            long allSecond = openTime - Clock.get().getRealTime();
            if (allSecond <= 0) {
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                // Whole days are dropped, so hours show 0–23. For example, 3,725,000 ms becomes
                // 3725 s, which is 62 minutes: hour 1, minute 2, second 5.
                allSecond = allSecond % (24 * 3600 * 1000) / 1000;
                long allMinute = allSecond / 60;
                long allHour = allMinute / 60 % 24;
                long minute = allMinute % 60;
                long second = allSecond % 60;
                binding.tvHour.setText(String.format(Locale.ENGLISH, "%02d", allHour));
                binding.tvMinute.setText(String.format(Locale.ENGLISH, "%02d", minute));
                binding.tvSecond.setText(String.format(Locale.ENGLISH, "%02d", second));
                // The task reposts itself each second until the remaining time reaches zero or
                // `onDestroy` removes it.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public interface CountDownListener {
        void onFinish();

        void startVipPage();
    }
}
