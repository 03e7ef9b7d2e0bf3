package base;

import android.os.CountDownTimer;

import com.altetix.table.Activities.PlayActivity;

/**
 * The time penalty after a wrong answer: every 50 ms tick adds one second to the round's time;
 * when it ends the normal counting starts again.
 */
public class DelayedStartTimer extends CountDownTimer
{
	private final PlayActivity activity;

	public DelayedStartTimer(PlayActivity activity, long millis)
	{
		// Ticks every 50 ms, so a 1000 ms penalty adds about 20 seconds to the count.
		super(millis, 50);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		activity.secondsElapsed++;
		activity.secondsText.setText(Integer.toString(activity.secondsElapsed));
	}

	@Override
	public void onFinish()
	{
		// Normal counting resumes only once the penalty has run out.
		activity.startTimer();
	}
}
