/*
 * Provides static helpers for alert and progress dialogs, for posting notifications that open
 * FragmentChangeActivity, for converting between Calendar and date strings, and for a transparent
 * help overlay. Static fields hold shared state: progressDialog is the one progress dialog that
 * progressShow replaces and that progressDismiss and showDialog close, and notificacao sets
 * isNotification to true. Most methods catch every Exception and print the stack trace. A failure
 * then gives a fallback value (an empty string or a partly set Calendar) or does nothing, instead
 * of throwing.
 */
package com.pelnozo.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.pelnozo.R;
import com.pelnozo.views.FragmentChangeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * ProgressDialog is a deprecated Android class, so its use here would otherwise raise warnings.
 */
@SuppressWarnings("deprecation")
public class Utils {
	
	/**
	 * Only the dialog from the most recent progressShow call is kept, and it is the one that
	 * progressDismiss closes.
	 */
	public static ProgressDialog progressDialog;
	public static int notificationID = 0;
	
	public static final String PATTERN_HORA = "HH:mm:ss";
	public static final String PATTERN_DATA = "dd/MM/yyyy";
	public static final String PATTERN_BD = "yyyy-MM-dd HH:mm:ss";
	public static boolean isNotification = false;
	
	
	/**
	 * Closes any open progress dialog first, so the alert is not left behind it. Without a
	 * builder, it makes a cancelable one whose OK button does nothing further, because Android
	 * closes an AlertDialog when one of its buttons is pressed. The title and message are applied
	 * both to the builder and to the created dialog.
	 */
	public static void showDialog(final Context context, ProgressDialog pd, AlertDialog.Builder dlg, String title, String message) {
		
		try {
			progressDismiss();
	
			if(dlg == null) {
				dlg = new AlertDialog.Builder(context);
				dlg.setCancelable(true);
				dlg.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {}
				});
			}
			
			dlg.setTitle(title);
			dlg.setMessage(message);
			final AlertDialog alertDialog = dlg.create();
			alertDialog.setTitle(title);
			alertDialog.setMessage(message);
	
			alertDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts two notifications that open FragmentChangeActivity: one titled mensnoti under
	 * notificationID, and one titled mensstatus under the id contadorNoti, which is 0. When
	 * notificationID is also 0, the second replaces the first. Both use the channel whose id is
	 * notificationID as a string.
	 */
	public static void notificacao(int notificationID, Context context, String mensstatus, String mensnoti, String ticker, int idImage, Class<?> activityClass) {
		
		try {
			Utils.isNotification = true;
			NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			int contadorNoti = 0;
			
			// Android O and later require a notification channel. It is created here with mensnoti
			// as its name and high importance; on older versions, the channel id given to the
			// builders is ignored.
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				String CHANNEL_ID = String.valueOf(notificationID);
				NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, mensnoti, NotificationManager.IMPORTANCE_HIGH);


				notificationChannel.enableVibration(true);
				notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

				if(mNotificationManager != null)
					mNotificationManager.createNotificationChannel(notificationChannel);
			}
			NotificationCompat.Builder builderPrincipal = new NotificationCompat.Builder(context, String.valueOf(notificationID));

			Intent intentPrinc = new Intent(context, FragmentChangeActivity.class);
			// CLEAR_TOP together with SINGLE_TOP brings back an existing FragmentChangeActivity,
			// instead of stacking a new one on top.
			intentPrinc.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

			// Android 12 and later require an explicit mutability flag. UPDATE_CURRENT with
			// request code 0 reuses one PendingIntent slot, so the later of the two calls updates
			// that shared PendingIntent.
			PendingIntent contentIntentPrincipal = PendingIntent.getActivity(context, 0, intentPrinc, PendingIntent.FLAG_MUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);

			builderPrincipal.setContentTitle(mensnoti)
					.setSmallIcon(R.drawable.icon)
					.setContentText(context.getString(R.string.app_name))
					.setDefaults(Notification.DEFAULT_ALL)
					.setAutoCancel(true)
					.setContentIntent(contentIntentPrincipal)
					.setTicker(ticker)
					.setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

			Notification notification = builderPrincipal.build();
			mNotificationManager.notify(notificationID, notification);

			NotificationCompat.Builder  builder  = new NotificationCompat.Builder (context, String.valueOf(notificationID));
			Intent intentLembrete = new Intent(context, FragmentChangeActivity.class);
			intentLembrete.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intentLembrete, PendingIntent.FLAG_MUTABLE| PendingIntent.FLAG_UPDATE_CURRENT);
			builder.setContentTitle(mensstatus)
					.setSmallIcon(R.drawable.icon)
					.setContentText(context.getString(R.string.app_name))
					.setDefaults(Notification.DEFAULT_ALL)
					.setAutoCancel(true)
					.setContentIntent(contentIntent)
					.setTicker(ticker)
					.setVibrate(new long[] { 100, 200, 300, 400, 500, 400, 300, 200, 400 })
					.setPriority(NotificationCompat.PRIORITY_HIGH);

			mNotificationManager.notify(contadorNoti, builder.build());
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Formats with Constantes.PATTERN_BD in the default locale. It returns an empty string when
	 * formatting fails, for example when data is null.
	 */
	public static String formatarData(Context contexto, Calendar data) {

		try {
			return new SimpleDateFormat(Constantes.PATTERN_BD).format(data.getTime());
		} catch(Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Same as the variant above, but takes a caller-supplied pattern. An invalid pattern makes the
	 * SimpleDateFormat constructor throw, and the method then returns an empty string.
	 */
	public static String formatarData(Context contexto, Calendar data, String pattern) {

		try {
			return new SimpleDateFormat(pattern).format(data.getTime());
		} catch(Exception e) {
			e.printStackTrace();
		}

		return "";
	}


	/**
	 * Accepts "dd/MM/yyyy" (split on '/' into day, month and year) or a dash-separated
	 * "yyyy-MM-dd" form, in which any time after a space is ignored. Fields that are not set keep
	 * the values of the current moment. On malformed input, the exception is swallowed and a
	 * partly set Calendar is returned.
	 */
	public static Calendar dateToCalendar(String date, boolean isDataInicio){

		Calendar calendar = Calendar.getInstance();

		try {
			if(date.contains("/")) {
				String[] data = date.split("/");
				calendar.set(Calendar.YEAR, Integer.valueOf(data[2]));
				// Calendar months are zero-based, so month 1 in the text becomes 0.
				calendar.set(Calendar.MONTH, (Integer.valueOf(data[1])-1));
				calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(data[0]));
			} else {
				
				String[] dateTime = date.split(" ");
				String[] data = dateTime[0].split("-");
				calendar.set(Calendar.YEAR, Integer.valueOf(data[0]));
				calendar.set(Calendar.MONTH, (Integer.valueOf(data[1])-1));
				calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(data[2]));
				
			}

			// On the 12-hour fields, AM with HOUR 0 gives 00:00:01, and PM with HOUR 11 gives
			// 23:59:59. This pins the date to the start or the end of its day.
			if(isDataInicio) {
				calendar.set(Calendar.AM_PM, Calendar.AM);
				calendar.set(Calendar.HOUR, 00);
				calendar.set(Calendar.MINUTE, 00);
				calendar.set(Calendar.SECOND, 01);
			} else {
				calendar.set(Calendar.AM_PM, Calendar.PM);
				calendar.set(Calendar.HOUR, 11);
				calendar.set(Calendar.MINUTE, 59);
				calendar.set(Calendar.SECOND, 59);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return calendar;
	}

	/**
	 * In the dash form, a time part "HH:mm:ss" after a space is required: without it, dateTime[1]
	 * throws and the partly set Calendar is returned. In the slash form, the time of day stays at
	 * the current clock time.
	 */
	public static Calendar dateToCalendar(String date) {

		Calendar calendar = Calendar.getInstance();

		try {
			if(date.contains("/")) {
				String[] data = date.split("/");
				calendar.set(Calendar.YEAR, Integer.valueOf(data[2]));
				calendar.set(Calendar.MONTH, (Integer.valueOf(data[1])-1));
				calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(data[0]));
			} else {

				String[] dateTime = date.split(" ");
				String[] data = dateTime[0].split("-");
				String[] time = dateTime[1].split(":");
				calendar.set(Calendar.YEAR, Integer.valueOf(data[0]));
				calendar.set(Calendar.MONTH, (Integer.valueOf(data[1])-1));
				calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(data[2]));
				calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(time[0]));
				calendar.set(Calendar.MINUTE, Integer.valueOf(time[1]));
				calendar.set(Calendar.SECOND, Integer.valueOf(time[2]));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return calendar;
	}

	/**
	 * Creates a new dialog on every call and overwrites the shared reference. The cancel button is
	 * added only when cancelable is true, and it just closes the dialog.
	 */
	public static void progressShow(Context contexto, boolean cancelable) {
		progressDialog = new ProgressDialog(contexto);
		try {
			progressDialog.setMessage(contexto.getString(R.string.lblProcessando));
			progressDialog.setCancelable(cancelable);

			if(cancelable) {
				progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, contexto.getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			}

			progressDialog.show();
		}catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Does nothing if progressShow has never run. Errors from dismissing, for example when the
	 * window is gone, are only printed.
	 */
	public static void progressDismiss() {
		try {
			if(progressDialog != null) {
				progressDialog.dismiss();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the layout resource idOrigem as a borderless dialog with a transparent background.
	 * FLAG_NOT_TOUCH_MODAL passes touches outside the dialog to the windows behind it.
	 */
	public static void help(Context contexto, int idOrigem, final boolean ouTouch) {
		final Dialog dialog = new Dialog(contexto){
			// Returns false without calling super, so the dialog's own views never receive
			// touches. When ouTouch is true, any touch dismisses the dialog.
			public boolean dispatchTouchEvent(MotionEvent ev) {
				if (ouTouch) {
					dismiss();
				}
				return false;
			}
		};

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); 

		dialog.setContentView(idOrigem);
		dialog.setCanceledOnTouchOutside(ouTouch);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

		dialog.show();
	}
}
