/*
 * Runs a single-activity Android app that turns phone orientation into mass readings.
 * Accelerometer and magnetometer events are combined into an orientation, and its second component
 * is sampled, first in a calibration run against a known mass and then in repeated 79-sample
 * cycles that each yield one reading. The Android lifecycle methods forward to the B4A runtime,
 * which raises the static underscore-prefixed handlers such as _activity_create, _mf_sensorchanged
 * and the timer ticks. These handlers share static state. Button clicks only set flags that 500 ms
 * timers poll and act on, and _calcstate hands each finished cycle from the sensor handler to a
 * 100 ms calculation timer. Calibration and display settings persist in a four-entry list file in
 * internal storage, while view state and the Start button colour go through statemanager.
 */
package com.talrodex.workingscalefree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sample.SensorExtender;

import com.tapfortap.basic4android.AdView;
import com.tapfortap.basic4android.TapForTap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Instance the static handlers reach every view through. onCreate and onResume set it and
	 * onPause clears it, so a handler running while no activity is showing finds null here.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero layout width. Each onCreate resets it, so a
	 * new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first afterFirstLayout of the process completes. It is passed to
	 * activity_create as the first-time flag, and it decides whether onCreate builds processBA.
	 */
	static boolean isFirst = true;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it if
     * it is not the new activity, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
	/**
	 * Guards initializeProcessGlobals so that process-wide defaults are assigned once per process,
	 * not again on each activity recreation.
	 */
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
	/**
	 * Cached answer to whether an activity_keypress handler exists. Null means not yet checked, so
	 * the lookup runs on the first key press only. onKeyUpSubExist below works the same way for
	 * activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
    
/**
 * Record type holding an initialization flag, a name and a three-values switch. Initialize sets
 * the flag and resets the other two fields, and toString delegates to the runtime's type
 * formatter.
 */
public static class _sensordata{
public boolean IsInitialized;
public String Name;
public boolean ThreeValues;
public void Initialize() {
IsInitialized = true;
Name = "";
ThreeValues = false;
}
@Override
 public String toString() {
 return BA.TypeToString(this, false);
}}
public Common __c = null;
/**
 * Banner ad view. It is created in _globals, placed at the bottom of the screen in
 * _activity_create, and shares its rectangle with the second ad view.
 */
public AdViewWrapper _ad = null;
/**
 * Ticks every 500 ms while enabled and registers the sensor listeners once _sensorspending is set.
 * This means the Start click never registers the listeners itself.
 */
public Timer _timerbut = null;
/**
 * Ticks every 100 ms while enabled and processes a finished sample cycle whenever _calcstate is 1.
 */
public Timer _timercalc = null;
/**
 * Reset and clear pollers: each tick applies a request flag set earlier by the matching button.
 */
public Timer _timerresetbut = null;
public Timer _timerclearbut = null;
/**
 * The four pro and review pollers stay disabled on resume. Only the back key enables them, at the
 * same moment it shows their panel.
 */
public Timer _timerbtnpro1 = null;
public Timer _timerbtnpro2 = null;
public Timer _timerbtnreview1 = null;
public Timer _timerbtnreview2 = null;
public Map _map = null;
public StringUtils _su = null;
public ButtonWrapper _btnreset = null;
public ButtonWrapper _btnclear = null;
public ButtonWrapper _btnstart = null;
public LabelWrapper _lblinstruction = null;
public LabelWrapper _lblinstructionval = null;
public LabelWrapper _lblmass = null;
public LabelWrapper _lblmassunit = null;
public LabelWrapper _lblstatus = null;
public LabelWrapper _lblstatusval = null;
public LabelWrapper _lblcalibmass = null;
public LabelWrapper _lblcalibmassnum = null;
/**
 * Calibration mass and count entries. Each text change parses the field into _calibmass or
 * _calibcount and saves the settings file.
 */
public EditTextWrapper _edittextmass = null;
public EditTextWrapper _edittextnum = null;
public LabelWrapper _lblcalibmasst1 = null;
public LabelWrapper _lblcalibmassnumt1 = null;
public PanelWrapper _pnlmain = null;
public PanelWrapper _pnlsettings = null;
public PanelWrapper _pnlsplash = null;
public ProgressBarWrapper _prgbar = null;
public LabelWrapper _lblhelptext = null;
public LabelWrapper _lblinfotext = null;
public ScrollViewWrapper _scrollinfo = null;
public ScrollViewWrapper _scrollhelp = null;
public PanelWrapper _pnlmass = null;
/**
 * Unit radio buttons. Their change handlers set _massunit, copy it to both unit labels and save
 * the settings.
 */
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton1 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton2 = null;
public LabelWrapper _lbltitle1 = null;
public LabelWrapper _lbltitle2 = null;
public PanelWrapper _pnlcalibmass = null;
public PanelWrapper _pnlcalibmassnum = null;
public PanelWrapper _pnlsetunits = null;
public LabelWrapper _lblsetunits = null;
public LabelWrapper _lblsetunits1 = null;
/**
 * Keep-awake radio buttons. Checking button 3 takes the wake lock and checking button 4 releases
 * it, with the change applied immediately.
 */
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton3 = null;
public CompoundButtonWrapper.RadioButtonWrapper _radiobutton4 = null;
public LabelWrapper _lblscreen = null;
public LabelWrapper _lblscreentext = null;
public PanelWrapper _pnlscreen = null;
public LabelWrapper _lblproversion1 = null;
public PanelWrapper _pnlproversion = null;
public ButtonWrapper _btnproversion1 = null;
public ButtonWrapper _btnproversion2 = null;
public PanelWrapper _pnlreview = null;
public LabelWrapper _lblreview = null;
public ButtonWrapper _btnreview1 = null;
public ButtonWrapper _btnreview2 = null;
public LabelWrapper _lblavg = null;
/**
 * Toggle that switches average mode and shows or hides the average panel.
 */
public CompoundButtonWrapper.ToggleButtonWrapper _tgbavg = null;
public PanelWrapper _pnlmassavg = null;
public LabelWrapper _lblmassavg = null;
public LabelWrapper _lblmassunitavg = null;
public LabelWrapper _lblmassavgavg = null;
public LayoutValues _layoutvalues = null;
public TypefaceWrapper _typeface = null;
public slidemenu _slidemenu = null;
/**
 * Both sensors deliver events under the MF prefix. A single handler, _mf_sensorchanged, therefore
 * tells them apart by sensor type.
 */
public SensorExtender _accelsensor = null;
public SensorExtender _magsensor = null;
public statemanager _statemanager = null;

public static String _appname = "";
public static String _appsubtitle = "";
public static Phone.PhoneSensors _phonesensors = null;
/**
 * Text size for the help and info labels, chosen from the device class by _settextsize.
 */
public static float _textsize = 0f;
public static String _helptext = "";
public static String _infotext = "";
public static String _devicetype = "";
public static File.TextWriterWrapper _textwriter = null;
public static File.TextReaderWrapper _textreader = null;
public static boolean _fileflag = false;
/**
 * Handshake flag between the sensor handler and TimerCalc. _startmeasuring sets it to 1, and
 * TimerCalc sets it back to 0 after computing. Start only begins a run while it is 0.
 */
public static int _calcstate = 0;
/**
 * Set by every page change and by pause. When set, resume hides the splash panel and shows the
 * main panel.
 */
public static boolean _navigated = false;
public static Phone.PhoneWakeState _wakestate = null;
/**
 * Set by Start so that TimerBut registers the sensor listeners on its next tick. Pause and Stop
 * clear it.
 */
public static boolean _sensorspending = false;
/**
 * Set by the reset button only during a run. TimerResetBut consumes it by moving _baseline.
 */
public static boolean _resetrequested = false;
public static boolean _spareflag = false;
/**
 * True from _startmeasuring until _updatemassdisplay. While it is true the sensor handler records
 * no samples, so the sample arrays stay unchanged while TimerCalc averages them.
 */
public static boolean _measuring = false;
/**
 * Set by the clear button only while idle. TimerClearBut consumes it and zeroes the reading
 * labels.
 */
public static boolean _clearrequested = false;
/**
 * Time reference for the 15 s settle window and the calibration run in _mf_sensorchanged. It is
 * reset on Start, on Stop and after each displayed reading.
 */
public static long _starttime = 0L;
public static long _sparetime = 0L;
/**
 * Mass of one calibration item, multiplied by _calibcount to get the total mass placed during
 * calibration. Both default to 1.
 */
public static double _calibmass = 0;
public static int _calibcount = 0;
/**
 * Mass per unit of orientation change, computed by _computecalibration. Each cycle mean's offset
 * from _baseline is multiplied by it.
 */
public static double _calibfactor = 0;
/**
 * Latest cycle mean. _previousavg keeps the mean before it, and the reset button copies that value
 * into _baseline.
 */
public static double _currentavg = 0;
public static double _previousavg = 0;
public static double _sparevalue = 0;
/**
 * Orientation mean that counts as zero mass. It is set to the loaded calibration mean and moved by
 * the reset button.
 */
public static double _baseline = 0;
/**
 * True when no run is active. Start leaves it true until _startmeasuring clears it, and the Stop
 * branch of _btnstart_click sets it again.
 */
public static boolean _idle = false;
public static boolean _spareswitch = false;
public static boolean _spareoption = false;
/**
 * Keep-awake setting. It is saved as the third settings entry and decides whether resume takes the
 * wake lock and pause releases it.
 */
public static boolean _keepawake = false;
/**
 * Saved key for the Start button colour. 173 and 255 select fixed colours in _activity_create, and
 * any other value gives yellow.
 */
public static String _btncolorkey = "";
public static String _extratext = "";
/**
 * Name of the page on screen. The back key offers exit only on Main. Each page change shifts the
 * old value into _previouspage, and that one into _earlierpage.
 */
public static String _currentpage = "";
public static String _previouspage = "";
public static String _earlierpage = "";
public static boolean _review1clicked = false;
public static boolean _review2clicked = false;
public static boolean _proclicked1 = false;
public static boolean _proclicked2 = false;
public static int _buffersize = 0;
/**
 * Sample count at the end of the calibration run. _computecalibration locates the loaded window
 * relative to it.
 */
public static int _lastsampleindex = 0;
public static double[] _scratch1 = null;
public static double[] _scratch2 = null;
public static double[] _scratch3 = null;
public static double[] _scratch4 = null;
public static double[] _scratch5 = null;
public static double[] _scratch6 = null;
/**
 * Per-sample orientation components, 10000 entries each, with matching times in _timestamps. The
 * calibration run and each measuring cycle refill them from index 0.
 */
public static double[] _xvalues = null;
public static double[] _yvalues = null;
public static double[] _zvalues = null;
public static double[] _scratch7 = null;
public static double[] _scratch8 = null;
public static double[] _scratch9 = null;
public static long[] _timestamps = null;
public static long[] _scratch1timestamps = null;
public static long[] _scratch2timestamps = null;
public static double[] _scratch10 = null;
public static double[] _scratch11 = null;
public static double[] _scratch12 = null;
/**
 * Next free slot in the sample arrays. It is reset to 0 at the end of calibration and after every
 * 79 measuring samples.
 */
public static int _samplecount = 0;
/**
 * Zero during calibration. Each finished calibration run or 79-sample cycle adds one, and the
 * value indexes _massvalues.
 */
public static int _cycle = 0;
/**
 * One mass reading per cycle, indexed by _cycle.
 */
public static double[] _massvalues = null;
public static String _massunit = "";
public static boolean _averagemode = false;
/**
 * Mean of the last ten readings, refreshed every tenth cycle while average mode is on.
 */
public static double _runningaverage = 0;
/**
 * Low-pass filtered accelerometer vector. _havegravity marks that a fresh accelerometer update has
 * arrived and not yet been used by a magnetic event.
 */
public static float[] _gravity = null;
public static boolean _havegravity = false;

/**
 * Returns whether mostCurrent is set, which holds between onCreate or onResume and the next
 * onPause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
 public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The first creation in a process builds the process-wide runtime context, loads its hook
		// subs and records the display density for layout scaling. Later creations reuse all
		// three.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.talrodex.workingscalefree", "com.talrodex.workingscalefree.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        mostCurrent = this;
        // Drops the old activity context reference until afterFirstLayout builds one for this
        // instance.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The runtime's layout code needs real dimensions, so setup waits for the first layout
        // pass by polling every 5 ms.
        BA.handler.postDelayed(new WaitForLayout(), 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout reports a width. It then pins the layout params
	 * to the measured size and runs afterFirstLayout once. It stops without action if the instance
	 * paused or an earlier run already completed.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Replaces the root's layout params with the measured pixel height and width, so the
			// root keeps this size afterwards.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips setup if a newer instance took over during the layout wait.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.talrodex.workingscalefree", "com.talrodex.workingscalefree.main");
		
        // Exposes the activity context to processBA only through a weak reference, so the process
        // context does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this layout is about to create.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in the runtime's shell mode: the runtime is told about process and activity
        // creation, and then the activity wrapper is rebuilt for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.talrodex.workingscalefree.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters here. Process globals must exist before activity globals, and both must
        // exist before activity_create reads them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that handler sees the first-time flag. The second
		// mostCurrent check follows because the create handler can pause this activity, for
		// example by finishing it.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From API 11 the options menu is invalidated through reflection, so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	/**
	 * Collects the items the handlers add. onCreateOptionsMenu turns each one into a platform menu
	 * item.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button through reflection, and only when a home-click
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        // Value 1 asks the platform to show the item in the action bar if there is
				        // room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
				}
            }
			// A click raises the lower-cased event name plus _click, with the item title as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
    @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button goes to activity_actionbarhomeclick. Every other item falls through to
        // the platform.
        if (item.getItemId() == android.R.id.home) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else 
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
        	// From API 18 the back key is handled after a post to the main handler, and true is
        	// returned at once so the platform does not act on it too. Other keys are handled
        	// synchronously, and the platform gets them only if the handler declines.
        	if (keyCode ==  KeyEvent.KEYCODE_BACK &&
        		android.os.Build.VERSION.SDK_INT >= 18) {
        		HandleKeyDelayed hk = new HandleKeyDelayed();
        		hk.kc = keyCode;
        		BA.handler.post(hk);
        		return true;
        	}
        	else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress for the key. A null or true result consumes it. A false result
		 * finishes the activity for the back key and otherwise leaves the key to the platform.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
        	// Key-up follows the same convention: a null or true result from activity_keyup
        	// consumes the event.
        	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
        	if (res == null || res == true)
        		return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing to pause if the activity never got past the layout wait.
        if (_activity == null)
            return;
		// Closes any runtime message box before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Handlers running after this line see no current activity. An instance that pauses
        // without finishing is remembered so a new onCreate can finish it.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume after onResume returns. It drops the event if the activity paused
     * or was replaced in the meantime, and the weak reference keeps a discarded instance
     * collectable.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The runtime's pending result callbacks get the full result first. The hooks then receive
		// only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which creates this activity's view wrappers and timers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
public static void initializeProcessGlobals() {
    // Runs this module's process defaults and then statemanager's, once per process. A failure is
    // rethrown unchecked, which aborts creation.
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
		        statemanager._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * Builds the screen. It loads the main layout, places the two ad views, styles the large labels,
 * prepares both sensors and restores or creates the settings. It then sizes the help and info
 * scroll views, adds the menu, and restores the saved view state and Start button colour.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
AdView _tapfortapad = null;
String _adheight = "";
int _adwidth = 0;
int _adleft = 0;
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
TapForTap.initialize(mostCurrent.activityBA,"");
_tapfortapad = new AdView();
_tapfortapad.initialize(mostCurrent.activityBA);
_tapfortapad.setEventHandler(mostCurrent.activityBA,"AdViewEventHandler");
// banner keeps the 320x50 ratio and is centred at the bottom of the screen
_adheight = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Example: at density 2 the height string is 100, so the width is 100*320/50 = 640 pixels.
_adwidth = (int) (Double.parseDouble(_adheight)*320/(double)50);
// Centres the banner. On a screen 1080 pixels wide, the left edge is (1080-640)/2 = 220.
_adleft = (int) ((anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).Width-_adwidth)/(double)2);
// The top edge is the screen height minus the 50 dip strip, so the banner sits flush with the
// bottom.
mostCurrent._activity.AddView(_tapfortapad.getObject(),_adleft,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_adwidth,(int) (Double.parseDouble(_adheight)));
mostCurrent._ad.Initialize(mostCurrent.activityBA,"","");
// Both ad views occupy the same rectangle, and only one of them receives a load request.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ad.getObject()),_adleft,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_adwidth,(int) (Double.parseDouble(_adheight)));
// one of the two ad views is loaded, chosen at random
if (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (3))==1) { 
_tapfortapad.loadAds();
 }else {
mostCurrent._ad.LoadAd();
 };
mostCurrent._typeface.setObject(TypefaceWrapper.LoadFromAssets(""));
mostCurrent._lblmass.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._lblmass.setTextSize((float) (70));
mostCurrent._lbltitle1.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._lbltitle1.setTextSize((float) (40));
mostCurrent._lbltitle2.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._lbltitle2.setTextSize((float) (40));
mostCurrent._lblmassavg.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._lblmassavg.setTextSize((float) (70));
// The sensor objects are only prepared here. Their listeners are registered later, by TimerBut or
// on resume.
mostCurrent._accelsensor.Initialize2(SensorExtender.TYPE_ACCELEROMETER,(int) (0));
mostCurrent._magsensor.Initialize2(SensorExtender.TYPE_MAGNETIC_FIELD,(int) (0));
// An existing settings file is read and applied. Otherwise the current defaults are written out
// and shown in the two calibration fields.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HBSettings.dat")==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HBSettings.dat")!= null) { 
_loadsettings();
if (_massunit.equals("")) { 
mostCurrent._radiobutton2.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobutton1.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
if (_massunit.equals("")) { 
mostCurrent._radiobutton2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobutton1.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
// The keep-awake radio pair mirrors the loaded flag: button 3 is checked for on, button 4 for off.
if (_keepawake) { 
mostCurrent._radiobutton3.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._radiobutton4.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._radiobutton3.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._radiobutton4.setChecked(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_savesettings();
mostCurrent._edittextmass.setText((Object)(_calibmass));
mostCurrent._edittextnum.setText((Object)(_calibcount));
 };
 }else {
_savesettings();
mostCurrent._edittextmass.setText((Object)(_calibmass));
mostCurrent._edittextnum.setText((Object)(_calibcount));
 };
// Text size depends on the device class, so the class must be computed first.
_devicetype();
_settextsize();
// Help and info each get a full-width scroll view that ends 50 dip above the bottom, leaving the
// ad strip uncovered. Both start hidden.
mostCurrent._scrollinfo.Initialize(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollinfo.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollhelp.Initialize(mostCurrent.activityBA,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._scrollhelp.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelptext.Initialize(mostCurrent.activityBA,"");
// The label starts at full screen height. _sethelptext later resizes it and the scroll panel to
// the measured text.
mostCurrent._scrollhelp.getPanel().AddView((android.view.View)(mostCurrent._lblhelptext.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblhelptext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfotext.Initialize(mostCurrent.activityBA,"");
mostCurrent._scrollinfo.getPanel().AddView((android.view.View)(mostCurrent._lblinfotext.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._lblinfotext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelptext.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
mostCurrent._lblhelptext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblinfotext.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0)));
mostCurrent._lblinfotext.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblhelptext.setTextSize(_textsize);
mostCurrent._lblinfotext.setTextSize(_textsize);
_loadhelptext();
_sethelptext();
_loadinfotext();
_setinfotext();
// Menu titles double as event names, so these items raise main_click, info_click, help_click and
// settings_click.
mostCurrent._activity.AddMenuItem("Main","Main");
mostCurrent._activity.AddMenuItem("Info","Info");
mostCurrent._activity.AddMenuItem("Help","Help");
mostCurrent._activity.AddMenuItem("Settings","Settings");
// Restores the view state that _activity_pause saved under the same Main key.
statemanager._restorestate(mostCurrent.activityBA,mostCurrent._activity,"Main",60);
BA.ObjectToBoolean(statemanager._getsettingordefault(mostCurrent.activityBA,"AutoUpdate",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False)));
// Example: a stopped run saves key 173 (green-yellow) and an active run saves 255 (orange-red).
// The Yellow key saved by Start falls to the default branch, which gives the same yellow.
_btncolorkey = statemanager._getsetting(mostCurrent.activityBA,"mainbtncolor");
if (_btncolorkey.equals("173")) { 
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (255),(int) (47)));
 }else if(_btncolorkey.equals("255")) { 
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (69),(int) (0)));
 }else {
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 };
return "";
}
/**
 * Returning true consumes the key. Returning false lets the runtime wrapper apply its default,
 * which for the back key finishes the activity.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
int _randClick = 0;
int _response = 0;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Back on any page other than Main is swallowed without navigating.
if (_currentpage.equals("Main")==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// occasionally offer the pro version or a review instead of the exit dialog
_randClick = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (10));
if (_randClick==1) { 
// The panel's polling timers start with it, so a later click on its buttons is acted on within
// about 500 ms.
mostCurrent._timerbtnpro1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerbtnpro2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlproversion.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnproversion1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnproversion2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else if(_randClick==2) { 
mostCurrent._timerbtnreview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerbtnreview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlreview.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnreview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnreview2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
// Confirming finishes the activity and reaches the final false. Any other answer consumes the key.
_response = anywheresoftware.b4a.keywords.Common.Msgbox2("Exit App?","EXIT","Yes","","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_response==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._activity.Finish();
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops every polling timer that is running and marks the app as navigated, so the next resume
// skips the splash panel.
if (mostCurrent._timerbut.getEnabled()) { 
mostCurrent._timerbut.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// Clears a pending sensor start, so resume will not register listeners for a Start that was
// interrupted.
_sensorspending = anywheresoftware.b4a.keywords.Common.False;
_navigated = anywheresoftware.b4a.keywords.Common.True;
if (mostCurrent._timerbtnpro1.getEnabled()) { 
mostCurrent._timerbtnpro1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._timerbtnpro2.getEnabled()) { 
mostCurrent._timerbtnpro2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._timerbtnreview1.getEnabled()) { 
mostCurrent._timerbtnreview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
if (mostCurrent._timerbtnreview2.getEnabled()) { 
mostCurrent._timerbtnreview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
// A user close discards the saved view state. Any other pause saves it for _activity_create to
// restore.
if (_userclosed) { 
statemanager._resetstate(mostCurrent.activityBA,"Main");
 }else {
statemanager._savestate(mostCurrent.activityBA,mostCurrent._activity,"Main");
 };
statemanager._savesettings(mostCurrent.activityBA);
Phone.SetScreenOrientation(processBA,(int) (1));
// The wake lock is released only when the setting had it taken.
if (_keepawake) { 
_wakestate.ReleaseKeepAlive();
 };
// Sensors stop on every pause. Sampling resumes only after a new Start.
mostCurrent._accelsensor.StopListening(processBA);
mostCurrent._magsensor.StopListening(processBA);
_savesettings();
return "";
}
public static String  _activity_resume() throws Exception{
mostCurrent._activity.setTitle((Object)(_appname+"  "+_appsubtitle));
// Every resume re-initializes each timer with its interval: 500 ms for the button and panel
// pollers, 100 ms for the calculation timer. The pro and review pollers start disabled.
mostCurrent._timerbut.Initialize(processBA,"TimerBut",(long) (500));
mostCurrent._timercalc.Initialize(processBA,"TimerCalc",(long) (100));
mostCurrent._timerbut.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerresetbut.Initialize(processBA,"TimerResetBut",(long) (500));
mostCurrent._timerresetbut.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerclearbut.Initialize(processBA,"TimerclearBut",(long) (500));
mostCurrent._timerclearbut.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._timerbtnpro1.Initialize(processBA,"Timerbtnpro1",(long) (500));
mostCurrent._timerbtnpro1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerbtnpro2.Initialize(processBA,"Timerbtnpro2",(long) (500));
mostCurrent._timerbtnpro2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerbtnreview1.Initialize(processBA,"Timerbtnreview1",(long) (500));
mostCurrent._timerbtnreview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._timerbtnreview2.Initialize(processBA,"Timerbtnreview2",(long) (500));
mostCurrent._timerbtnreview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._prgbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// After any navigation or an earlier pause, the main panel replaces the splash panel.
if (_navigated==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
if (_keepawake) { 
// Passing True also keeps the screen bright while the setting is on.
_wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 };
// If a start is still pending, the settle timer restarts and listeners are registered here. A
// false result from either sensor shows an error dialog.
if (_sensorspending) { 
_starttime = DateTime.getNow();
mostCurrent._accelsensor.StartListening(processBA,"MF");
mostCurrent._magsensor.StartListening(processBA,"MF");
if (mostCurrent._accelsensor.StartListening(processBA,"MF")==anywheresoftware.b4a.keywords.Common.False || mostCurrent._magsensor.StartListening(processBA,"MF")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Msgbox("This device does not support required sensors.","Error",mostCurrent.activityBA);
 };
 };
// The next magnetic event must wait for a fresh accelerometer update.
_havegravity = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The banner ad's event handlers do nothing. The second ad view's handlers below only log.
 */
public static String  _ad_adscreendismissed() throws Exception{
return "";
}
public static String  _ad_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public static String  _ad_receivead() throws Exception{
return "";
}
public static String  _advieweventhandler_failedtoreceivead(String _errorcode) throws Exception{
// Logs the failure together with the error code the ad view reports.
anywheresoftware.b4a.keywords.Common.Log("AdViewEventHandler_FailedToReceiveAd"+_errorcode);
return "";
}
public static String  _advieweventhandler_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("AdViewEventHandler_ReceiveAd");
return "";
}
public static String  _advieweventhandler_tapad() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("AdViewEventHandler_TapAd");
return "";
}
public static String  _btnclear_click() throws Exception{
// Clear is accepted only while idle, and TimerClearBut applies it on its next tick.
if (_idle) { 
_clearrequested = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _btnproversion1_click() throws Exception{
// The pro and review buttons only raise flags. The matching timers act on them.
_proclicked1 = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _btnproversion2_click() throws Exception{
_proclicked2 = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _btnreset_click() throws Exception{
// Reset is accepted only during a run, and TimerResetBut then moves the baseline.
if (_idle==anywheresoftware.b4a.keywords.Common.False) { 
_resetrequested = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public static String  _btnreview1_click() throws Exception{
_review1clicked = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _btnreview2_click() throws Exception{
_review2clicked = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Works as Start when idle with no cycle pending, and as Stop once a run is active. The two blocks
 * cannot both run in one click, because the Start block leaves _idle true.
 */
public static String  _btnstart_click() throws Exception{
if (_calcstate==0 && _idle==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._btnstart.setText((Object)("Busy"));
mostCurrent._lblstatusval.setText((Object)("Preparing ..."));
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// Saving the Yellow key lets a recreated activity restore the colour through the default branch.
_btncolorkey = "Yellow";
statemanager._setsetting(mostCurrent.activityBA,"mainbtncolor",_btncolorkey);
mostCurrent._lblinstructionval.setText((Object)("Do not touch device ..."));
// Starts the 15 s settle window. Samples are taken only after it ends.
_starttime = DateTime.getNow();
_sensorspending = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._prgbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._prgbar.setProgress((int) (0));
 };
if (_idle==anywheresoftware.b4a.keywords.Common.False) { 
// Stop removes the listeners, cancels a queued calculation and resets the counters, so the next
// Start recalibrates from scratch.
mostCurrent._magsensor.StopListening(processBA);
mostCurrent._accelsensor.StopListening(processBA);
_sensorspending = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._timercalc.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_calcstate = (int) (0);
mostCurrent._btnstart.setText((Object)("Start"));
_idle = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (173),(int) (255),(int) (47)));
_btncolorkey = "173";
statemanager._setsetting(mostCurrent.activityBA,"mainbtncolor",_btncolorkey);
mostCurrent._lblstatusval.setText((Object)("Idle ..."));
mostCurrent._lblinstructionval.setText((Object)("Press Start to begin ..."));
_measuring = anywheresoftware.b4a.keywords.Common.False;
_cycle = (int) (0);
_samplecount = (int) (0);
_starttime = DateTime.getNow();
// Clear requests are serviced again now that the run has stopped.
mostCurrent._timerclearbut.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Turns the calibration run into a scale factor from the second orientation component, and resets
 * the means and baseline to the loaded state.
 */
public static String  _computecalibration(double[] _xcal,double[] _ycal,double[] _zcal,long[] _times) throws Exception{
double _sum = 0;
double _loadedsum = 0;
double _emptyavg = 0;
double _loadedavg = 0;
// average of the unloaded samples at the start of the run
for (int _i = 10; _i <= 79 ; _i++ ) {
_sum = _sum+_ycal[_i];
 };
_emptyavg = _sum/(double)70;
// average of the loaded samples near the end of the run
for (int _j = _lastsampleindex-90; _j <= _lastsampleindex-21 ; _j++ ) {
_loadedsum = _loadedsum+_ycal[_j];
 };
_loadedavg = _loadedsum/(double)70;
// If the two means are equal, this difference is zero and the following division yields an
// infinite or NaN factor.
_calibfactor = _loadedavg-_emptyavg;
// Example: an empty mean of 0.010 and a loaded mean of 0.030, with mass 5 and count 2, give a
// factor of 10/0.020 = 500.
_calibfactor = (_calibmass*_calibcount)/_calibfactor;
_currentavg = _loadedavg;
_previousavg = _currentavg;
// The loaded mean becomes the zero point, so later readings measure change from the calibrated
// state.
_baseline = _currentavg;
return "";
}
/**
 * Classifies the device from layout scale and pixel width. Example: scale 1 with width 800 gives
 * Tablet 7, and width 1280 gives Tablet 10. A scale other than 2, 1.5 or 1 leaves the previous
 * value unchanged.
 */
public static String  _devicetype() throws Exception{
mostCurrent._layoutvalues = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
switch (BA.switchObjectToInt((mostCurrent._layoutvalues.Scale),(float) (2),(float) (1.5),(float) (1))) {
case 0:
_devicetype = "Smartphone 5";
 break;
case 1:
if (mostCurrent._layoutvalues.Width>1100) { 
_devicetype = "Tablet 7";
 }else {
_devicetype = "Smartphone 3.5";
 };
 break;
case 2:
if (mostCurrent._layoutvalues.Width>1100) { 
_devicetype = "Tablet 10";
 }else if(mostCurrent._layoutvalues.Width<600) { 
_devicetype = "Smartphone 3.5";
 }else {
_devicetype = "Tablet 7";
 };
 break;
}
;
return "";
}
/**
 * Shows the reading of the current cycle, rounded to three or one decimal places depending on the
 * unit check. It also ends the busy phase, so the sensor handler starts recording the next cycle.
 */
public static String  _updatemassdisplay() throws Exception{
if (_massunit.equals("")) { 
mostCurrent._lblmass.setText((Object)(anywheresoftware.b4a.keywords.Common.Round2(_massvalues[_cycle],(int) (3))));
 }else {
mostCurrent._lblmass.setText((Object)(anywheresoftware.b4a.keywords.Common.Round2(_massvalues[_cycle],(int) (1))));
 };
// the average is refreshed every tenth cycle
if (_averagemode && (_cycle+1)/(double)10==anywheresoftware.b4a.keywords.Common.Floor((_cycle+1)/(double)10) && _cycle>0) { 
if (_massunit.equals("")) { 
mostCurrent._lblmassavg.setText((Object)(anywheresoftware.b4a.keywords.Common.Round2(_runningaverage,(int) (3))));
 }else {
mostCurrent._lblmassavg.setText((Object)(anywheresoftware.b4a.keywords.Common.Round2(_runningaverage,(int) (1))));
 };
 };
_measuring = anywheresoftware.b4a.keywords.Common.False;
// Restarts the time reference after each reading.
_starttime = DateTime.getNow();
return "";
}
public static String  _edittextmass_textchanged(String _old,String _new) throws Exception{
// Text that cannot be parsed, such as an empty field, keeps the previous mass. The error is
// recorded and the settings are saved anyway.
try {
_calibmass = (double)(Double.parseDouble(mostCurrent._edittextmass.getText()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
_savesettings();
return "";
}
public static String  _edittextnum_textchanged(String _old,String _new) throws Exception{
try {
// The text is parsed as a double and then truncated, so 2.7 becomes 2.
_calibcount = (int)(Double.parseDouble(mostCurrent._edittextnum.getText()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
 };
// An entry of exactly 0 is replaced by 1. The new text raises this handler again, which stores 1.
if (mostCurrent._edittextnum.getText().equals(BA.NumberToString(0))) { 
mostCurrent._edittextnum.setText((Object)(1));
 };
_savesettings();
return "";
}
/**
 * Marks a cycle as complete. Sampling pauses, the button becomes an orange-red Stop, and setting
 * _calcstate to 1 arms TimerCalc.
 */
public static String  _startmeasuring() throws Exception{
_measuring = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._lblstatusval.setText((Object)("Active ..."));
mostCurrent._btnstart.setText((Object)("Stop"));
_idle = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btnstart.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (69),(int) (0)));
_btncolorkey = "255";
statemanager._setsetting(mostCurrent.activityBA,"mainbtncolor",_btncolorkey);
mostCurrent._timercalc.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_calcstate = (int) (1);
return "";
}
/**
 * Creates fresh wrapper objects for this activity instance, which the layout load in
 * _activity_create then binds to views. It also resets the gravity buffer and its flag.
 */
public static String  _globals() throws Exception{
mostCurrent._ad = new AdViewWrapper();
mostCurrent._timerbut = new Timer();
mostCurrent._timercalc = new Timer();
mostCurrent._timerresetbut = new Timer();
mostCurrent._timerclearbut = new Timer();
mostCurrent._timerbtnpro1 = new Timer();
mostCurrent._timerbtnpro2 = new Timer();
mostCurrent._timerbtnreview1 = new Timer();
mostCurrent._timerbtnreview2 = new Timer();
mostCurrent._map = new Map();
mostCurrent._su = new StringUtils();
mostCurrent._btnreset = new ButtonWrapper();
mostCurrent._btnclear = new ButtonWrapper();
mostCurrent._btnstart = new ButtonWrapper();
mostCurrent._lblinstruction = new LabelWrapper();
mostCurrent._lblinstructionval = new LabelWrapper();
mostCurrent._lblmass = new LabelWrapper();
mostCurrent._lblmassunit = new LabelWrapper();
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._lblstatusval = new LabelWrapper();
mostCurrent._lblcalibmass = new LabelWrapper();
mostCurrent._lblcalibmassnum = new LabelWrapper();
mostCurrent._edittextmass = new EditTextWrapper();
mostCurrent._edittextnum = new EditTextWrapper();
mostCurrent._lblcalibmasst1 = new LabelWrapper();
mostCurrent._lblcalibmassnumt1 = new LabelWrapper();
mostCurrent._pnlmain = new PanelWrapper();
mostCurrent._pnlsettings = new PanelWrapper();
mostCurrent._pnlsplash = new PanelWrapper();
mostCurrent._prgbar = new ProgressBarWrapper();
mostCurrent._lblhelptext = new LabelWrapper();
mostCurrent._lblinfotext = new LabelWrapper();
mostCurrent._scrollinfo = new ScrollViewWrapper();
mostCurrent._scrollhelp = new ScrollViewWrapper();
mostCurrent._pnlmass = new PanelWrapper();
mostCurrent._radiobutton1 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton2 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lbltitle1 = new LabelWrapper();
mostCurrent._lbltitle2 = new LabelWrapper();
mostCurrent._pnlcalibmass = new PanelWrapper();
mostCurrent._pnlcalibmassnum = new PanelWrapper();
mostCurrent._pnlsetunits = new PanelWrapper();
mostCurrent._lblsetunits = new LabelWrapper();
mostCurrent._lblsetunits1 = new LabelWrapper();
mostCurrent._radiobutton3 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radiobutton4 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lblscreen = new LabelWrapper();
mostCurrent._lblscreentext = new LabelWrapper();
mostCurrent._pnlscreen = new PanelWrapper();
mostCurrent._lblproversion1 = new LabelWrapper();
mostCurrent._pnlproversion = new PanelWrapper();
mostCurrent._btnproversion1 = new ButtonWrapper();
mostCurrent._btnproversion2 = new ButtonWrapper();
mostCurrent._pnlreview = new PanelWrapper();
mostCurrent._lblreview = new LabelWrapper();
mostCurrent._btnreview1 = new ButtonWrapper();
mostCurrent._btnreview2 = new ButtonWrapper();
mostCurrent._lblavg = new LabelWrapper();
mostCurrent._tgbavg = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._pnlmassavg = new PanelWrapper();
mostCurrent._lblmassavg = new LabelWrapper();
mostCurrent._lblmassunitavg = new LabelWrapper();
mostCurrent._lblmassavgavg = new LabelWrapper();
mostCurrent._layoutvalues = new LayoutValues();
mostCurrent._typeface = new TypefaceWrapper();
mostCurrent._slidemenu = new slidemenu();
_gravity = new float[(int) (3)];
_havegravity = false;
mostCurrent._accelsensor = new SensorExtender();
mostCurrent._magsensor = new SensorExtender();
return "";
}
public static String  _settextsize() throws Exception{
// Maps the device class to a text size of 12, 16, 20 or 32. An unknown class keeps the default of
// 16.
_textsize = (float) (16);
switch (BA.switchObjectToInt(_devicetype,"Smartphone 3.5","Smartphone 5","Tablet 7","Tablet 10")) {
case 0:
_textsize = (float) (12);
 break;
case 1:
_textsize = (float) (16);
 break;
case 2:
_textsize = (float) (20);
 break;
case 3:
_textsize = (float) (32);
 break;
}
;
return "";
}
public static String  _help_click() throws Exception{
// Acts only when help is not already shown, so repeated clicks leave the page history unchanged.
if (mostCurrent._lblhelptext.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_earlierpage = _previouspage;
_previouspage = _currentpage;
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblhelptext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfotext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_navigated = anywheresoftware.b4a.keywords.Common.True;
_currentpage = "Help";
 };
return "";
}
public static String  _info_click() throws Exception{
if (mostCurrent._lblinfotext.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_earlierpage = _previouspage;
_previouspage = _currentpage;
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelptext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblinfotext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_navigated = anywheresoftware.b4a.keywords.Common.True;
_currentpage = "Info";
 };
return "";
}
public static String  _loadhelptext() throws Exception{
// Reads the whole help text from the app assets. _sethelptext must run afterwards to display and
// size it.
_helptext = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"helptext.txt");
return "";
}
public static String  _loadinfotext() throws Exception{
// Reads the info text from the assets. _setinfotext then displays and sizes it.
_infotext = anywheresoftware.b4a.keywords.Common.File.GetText(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"infotext.txt");
return "";
}
public static String  _main_click() throws Exception{
// Returns to the main panel, shifting the page history only when the panel was hidden.
if (mostCurrent._pnlmain.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_earlierpage = _previouspage;
_previouspage = _currentpage;
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfotext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelptext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_navigated = anywheresoftware.b4a.keywords.Common.True;
_currentpage = "Main";
 };
return "";
}
/**
 * Handles both sensors. Accelerometer events only update the filtered gravity vector. A magnetic
 * event pairs with that vector to compute an orientation, then drives one of three phases:
 * calibration (cycle 0 after the settle window), measuring (cycle above 0) or preparing.
 */
public static String  _mf_sensorchanged(float[] _values) throws Exception{
SensorExtender _sensor = null;
float[] _r = null;
float[] _o = null;
_sensor = (SensorExtender) (anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA));
switch (BA.switchObjectToInt(_sensor.GetType(),(float) (SensorExtender.TYPE_ACCELEROMETER),(float) (SensorExtender.TYPE_MAGNETIC_FIELD))) {
case 0:
// A factor of 0.2 blends each new reading into the running vector, smoothing it.
_gravity = _sensor.LowPassFilter(_values,_gravity,(float) (0.2));
_havegravity = anywheresoftware.b4a.keywords.Common.True;
 break;
case 1:
// Each accelerometer update serves at most one magnetic event, because the flag is cleared before
// the update is used.
if (_havegravity) { 
_havegravity = anywheresoftware.b4a.keywords.Common.False;
_r = new float[(int) (16)];
// The orientation is computed only when a rotation matrix can be formed. Otherwise the event is
// dropped.
if (_sensor.GetRotationMatrix(_r,new float[(int) (16)],_values,_gravity)) { 
_o = _sensor.GetOrientation(_r);
// calibration run: starts after 15 s of settling and lasts about 6.5 s
if (_measuring==anywheresoftware.b4a.keywords.Common.False && _cycle==0) { 
// Example: sampling starts at 15 s elapsed, the bar shows 50 at 18 s, and the run ends once more
// than 21.5 s have passed.
if (DateTime.getNow()-_starttime>15000) { 
// The status text changes one second after sampling starts, so the first second of samples comes
// before the prompt to add the mass.
if (DateTime.getNow()-_starttime>16000) { 
mostCurrent._lblstatusval.setText((Object)("Calibrating ..."));
mostCurrent._lblinstructionval.setText((Object)("Put calibration mass on device ..."));
 };
_xvalues[_samplecount] = (double)(_o[(int) (0)]);
// Only this component feeds the mass computations.
_yvalues[_samplecount] = (double)(_o[(int) (1)]);
_zvalues[_samplecount] = (double)(_o[(int) (2)]);
_timestamps[_samplecount] = DateTime.getNow()-_starttime;
_samplecount = (int) (_samplecount+1);
mostCurrent._prgbar.setProgress((int) (100L*(DateTime.getNow()-_starttime-15000)/(double)6000));
if (DateTime.getNow()-_starttime-15000>6500) { 
// The end-of-run count is kept so that the loaded window can be found relative to it.
_lastsampleindex = _samplecount;
_samplecount = (int) (0);
_cycle = (int) (_cycle+1);
_computecalibration(_xvalues,_yvalues,_zvalues,_timestamps);
_startmeasuring();
 };
 // This break skips the measuring and preparing branches for the event.
 break;
 };
 };
// Measuring phase: samples collect from index 0 until 79 are taken. Then the cycle number advances
// and the calculation is handed to TimerCalc.
if (_measuring==anywheresoftware.b4a.keywords.Common.False && _cycle>0) { 
mostCurrent._lblstatusval.setText((Object)("Active ..."));
mostCurrent._lblinstructionval.setText((Object)("Put unknown mass on device ..."));
_xvalues[_samplecount] = (double)(_o[(int) (0)]);
_yvalues[_samplecount] = (double)(_o[(int) (1)]);
_zvalues[_samplecount] = (double)(_o[(int) (2)]);
_timestamps[_samplecount] = DateTime.getNow()-_starttime;
_samplecount = (int) (_samplecount+1);
mostCurrent._prgbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The count reaches 79 once slots 0 to 78 are filled, which is exactly the range _computecyclemass
// averages.
if (_samplecount==79) { 
_samplecount = (int) (0);
_cycle = (int) (_cycle+1);
_startmeasuring();
 };
 break;
 };
// Reached only during the settle window, with cycle 0 and 15 s or less elapsed. The bar tracks
// that window: 7.5 s elapsed gives 50.
if (_measuring==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._lblstatusval.setText((Object)("Preparing ..."));
mostCurrent._lblinstructionval.setText((Object)("Do not touch device ..."));
mostCurrent._prgbar.setProgress((int) (100L*(DateTime.getNow()-_starttime)/(double)15000));
 };
 };
 };
 break;
}
;
return "";
}
/**
 * Assigns the process-wide defaults once per process: calibration mass and count of 1, idle on,
 * keep-awake on, 10-entry scratch arrays, and 10000-entry sample and mass arrays.
 */
public static String  _process_globals() throws Exception{
_appname = "";
_appname = BA.__b(new byte[]{}, 541820);
_appsubtitle = "";
_appsubtitle = BA.__b(new byte[]{}, 62016);
_phonesensors = new Phone.PhoneSensors();
_textsize = 0f;
_helptext = "";
_infotext = "";
_devicetype = "";
_textwriter = new File.TextWriterWrapper();
_textreader = new File.TextReaderWrapper();
_fileflag = false;
_calcstate = 0;
_calcstate = (int) (0);
_navigated = false;
_navigated = anywheresoftware.b4a.keywords.Common.False;
_wakestate = new Phone.PhoneWakeState();
_sensorspending = false;
_sensorspending = anywheresoftware.b4a.keywords.Common.False;
_resetrequested = false;
_resetrequested = anywheresoftware.b4a.keywords.Common.False;
_spareflag = false;
_spareflag = anywheresoftware.b4a.keywords.Common.False;
_measuring = false;
_measuring = anywheresoftware.b4a.keywords.Common.False;
_clearrequested = false;
_clearrequested = anywheresoftware.b4a.keywords.Common.False;
_starttime = 0L;
_sparetime = 0L;
_calibmass = 0;
_calibmass = 1;
_calibcount = 0;
_calibcount = (int) (1);
_calibfactor = 0;
_currentavg = 0;
_previousavg = 0;
_sparevalue = 0;
_baseline = 0;
_baseline = 0;
_idle = false;
_idle = anywheresoftware.b4a.keywords.Common.True;
_spareswitch = false;
_spareswitch = anywheresoftware.b4a.keywords.Common.True;
_spareoption = false;
_spareoption = anywheresoftware.b4a.keywords.Common.False;
_keepawake = false;
_keepawake = anywheresoftware.b4a.keywords.Common.True;
_btncolorkey = "";
_btncolorkey = BA.__b(new byte[]{}, 539303);
_extratext = "";
_extratext = BA.__b(new byte[]{}, 245306);
_currentpage = "";
_currentpage = BA.__b(new byte[]{}, 143102);
_previouspage = "";
_previouspage = BA.__b(new byte[]{}, 592275);
_earlierpage = "";
_earlierpage = BA.__b(new byte[]{}, 265443);
_review1clicked = false;
_review1clicked = anywheresoftware.b4a.keywords.Common.False;
_review2clicked = false;
_review2clicked = anywheresoftware.b4a.keywords.Common.False;
_proclicked1 = false;
_proclicked1 = anywheresoftware.b4a.keywords.Common.False;
_proclicked2 = false;
_proclicked2 = anywheresoftware.b4a.keywords.Common.False;
_buffersize = 0;
_buffersize = (int) (10);
_lastsampleindex = 0;
_scratch1 = new double[_buffersize];
_scratch2 = new double[_buffersize];
_scratch3 = new double[_buffersize];
_scratch4 = new double[_buffersize];
_scratch5 = new double[_buffersize];
_scratch6 = new double[_buffersize];
_xvalues = new double[(int) (10000)];
_yvalues = new double[(int) (10000)];
_zvalues = new double[(int) (10000)];
_scratch7 = new double[_buffersize];
_scratch8 = new double[_buffersize];
_scratch9 = new double[_buffersize];
_timestamps = new long[(int) (10000)];
_scratch1timestamps = new long[_buffersize];
_scratch2timestamps = new long[_buffersize];
_scratch10 = new double[_buffersize];
_scratch11 = new double[_buffersize];
_scratch12 = new double[_buffersize];
_samplecount = 0;
_samplecount = (int) (0);
_cycle = 0;
_cycle = (int) (0);
_massvalues = new double[(int) (10000)];
_massvalues[(int) (0)] = 0;
_massunit = "";
_massunit = BA.__b(new byte[]{}, 902763);
_averagemode = false;
_runningaverage = 0;
return "";
}
/**
 * Stores the unit chosen through this radio button, updates both unit labels and saves the
 * settings.
 */
public static String  _radiobutton1_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._radiobutton1.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_massunit = "";
 }else {
_massunit = "";
 };
mostCurrent._lblmassunit.setText((Object)(_massunit));
mostCurrent._lblmassunitavg.setText((Object)(_massunit));
_savesettings();
return "";
}
public static String  _radiobutton2_checkedchange(boolean _checked) throws Exception{
if (mostCurrent._radiobutton2.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_massunit = "";
 }else {
_massunit = "";
 };
mostCurrent._lblmassunit.setText((Object)(_massunit));
mostCurrent._lblmassunitavg.setText((Object)(_massunit));
_savesettings();
return "";
}
public static String  _radiobutton3_checkedchange(boolean _checked) throws Exception{
// Applies the keep-awake choice immediately by taking or releasing the wake lock, then saves it.
if (mostCurrent._radiobutton3.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_keepawake = anywheresoftware.b4a.keywords.Common.True;
_wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 }else {
_keepawake = anywheresoftware.b4a.keywords.Common.False;
_wakestate.ReleaseKeepAlive();
 };
_savesettings();
return "";
}
public static String  _radiobutton4_checkedchange(boolean _checked) throws Exception{
// Mirror of radiobutton3 with the meaning inverted: checking this button releases the wake lock.
if (mostCurrent._radiobutton4.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_keepawake = anywheresoftware.b4a.keywords.Common.False;
_wakestate.ReleaseKeepAlive();
 }else {
_keepawake = anywheresoftware.b4a.keywords.Common.True;
_wakestate.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
 };
_savesettings();
return "";
}
/**
 * Reads the list that _savesettings writes: entry 0 is the mass, 1 the count, 2 keep-awake and 3
 * the unit. It then shows the values in the labels and fields.
 */
public static String  _loadsettings() throws Exception{
List _mylist = null;
boolean _awake = false;
String _unit = "";
_mylist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HBSettings.dat");
_calibmass = BA.ObjectToNumber(_mylist.Get((int) (0)));
_calibcount = (int) (BA.ObjectToNumber(_mylist.Get((int) (1))));
// If the keep-awake entry cannot be read, the file is rewritten with the current values and the
// flag falls back to false.
try {
_awake = BA.ObjectToBoolean(_mylist.Get((int) (2)));
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
_savesettings();
 };
_keepawake = _awake;
// If the unit entry cannot be read, the file is rewritten in the same way and the unit falls back
// to a fixed default.
try {
_unit = BA.ObjectToString(_mylist.Get((int) (3)));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
_savesettings();
_unit = "";
 };
_massunit = _unit;
mostCurrent._lblmassunit.setText((Object)(_massunit));
mostCurrent._lblmassunitavg.setText((Object)(_massunit));
// Setting the fields raises their change handlers, which parse the values back and save again.
mostCurrent._edittextmass.setText((Object)(_calibmass));
mostCurrent._edittextnum.setText((Object)(_calibcount));
return "";
}
/**
 * Writes the four settings in the order _loadsettings reads them, replacing the whole file each
 * time.
 */
public static String  _savesettings() throws Exception{
List _mylist = null;
_mylist = new List();
_mylist.Initialize();
_mylist.Add((Object)(_calibmass));
_mylist.Add((Object)(_calibcount));
_mylist.Add((Object)(_keepawake));
_mylist.Add((Object)(_massunit));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"HBSettings.dat",_mylist);
_mylist.Clear();
return "";
}
/**
 * Converts the 79 samples of a finished cycle into _massvalues[_cycle], first moving the old mean
 * into _previousavg so reset can tare to it. Example: factor 500, baseline 0.030 and mean 0.036
 * give 500*0.006 = 3.
 */
public static double[]  _computecyclemass(double[] _xvals,double[] _yvals,double[] _zvals,long[] _times) throws Exception{
double _sum = 0;
_previousavg = _currentavg;
for (int _i = 0; _i <= 78 ; _i++ ) {
_sum = _sum+_yvals[_i];
 };
_currentavg = _sum/(double)79;
_massvalues[_cycle] = _calibfactor*(_currentavg-_baseline);
if (_massunit.equals("")) { 
_massvalues[_cycle] = 0.035274*_massvalues[_cycle];
 };
// every tenth cycle, average the last ten readings
if (_averagemode && (_cycle+1)/(double)10==anywheresoftware.b4a.keywords.Common.Floor((_cycle+1)/(double)10) && _cycle>10) { 
_runningaverage = 0;
for (int _k = _cycle-9; _k <= _cycle ; _k++ ) {
_runningaverage = _runningaverage+_massvalues[_k];
 };
_runningaverage = _runningaverage/(double)10;
return null;
 };
return null;
}
public static String  _sethelptext() throws Exception{
// Measures the wrapped text height and gives that height to both the label and the scroll panel,
// so the whole text can scroll. It then scrolls to the top, and DoEvents lets the resize apply.
float _lblheight = 0f;
mostCurrent._lblhelptext.setText((Object)(_helptext));
_lblheight = (float) (mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblhelptext.getObject()),_helptext));
mostCurrent._scrollhelp.getPanel().setHeight((int) (_lblheight));
mostCurrent._lblhelptext.setHeight((int) (_lblheight));
mostCurrent._scrollhelp.setScrollPosition((int) (0));
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
public static String  _setinfotext() throws Exception{
// Applies the same sizing to the info text and its scroll view.
float _lblheight = 0f;
mostCurrent._lblinfotext.setText((Object)(_infotext));
_lblheight = (float) (mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblinfotext.getObject()),_infotext));
mostCurrent._scrollinfo.getPanel().setHeight((int) (_lblheight));
mostCurrent._lblinfotext.setHeight((int) (_lblheight));
mostCurrent._scrollinfo.setScrollPosition((int) (0));
anywheresoftware.b4a.keywords.Common.DoEvents();
return "";
}
public static String  _settings_click() throws Exception{
// Opens the settings panel, shifting the page history only when the panel was hidden.
if (mostCurrent._pnlsettings.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
_earlierpage = _previouspage;
_previouspage = _currentpage;
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfotext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelptext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_navigated = anywheresoftware.b4a.keywords.Common.True;
_currentpage = "Settings";
 };
return "";
}
/**
 * Maps slide menu items 1 to 4 to Main, Info, Help and Settings. Unlike the menu handlers, it
 * shifts the page history even when that page is already shown. An unknown item only shifts the
 * history.
 */
public static String  _slidemenu_click(Object _item) throws Exception{
_earlierpage = _previouspage;
_previouspage = _currentpage;
switch (BA.switchObjectToInt(_item,(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfotext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelptext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_navigated = anywheresoftware.b4a.keywords.Common.True;
_currentpage = "Main";
 break;
case 1:
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelptext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblinfotext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_navigated = anywheresoftware.b4a.keywords.Common.True;
_currentpage = "Info";
 break;
case 2:
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblhelptext.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfotext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_navigated = anywheresoftware.b4a.keywords.Common.True;
_currentpage = "Help";
 break;
case 3:
mostCurrent._pnlsettings.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollinfo.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblinfotext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._scrollhelp.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhelptext.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlsplash.setVisible(anywheresoftware.b4a.keywords.Common.False);
_navigated = anywheresoftware.b4a.keywords.Common.True;
_currentpage = "Settings";
 break;
}
;
return "";
}
/**
 * Shows or hides the average panel and its labels, and sets _averagemode, which gates averaging in
 * _computecyclemass and _updatemassdisplay.
 */
public static String  _tgbavg_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_averagemode = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._tgbavg.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmassavg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblmassavg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblmassunitavg.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblmassavgavg.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
_averagemode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._tgbavg.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnlmassavg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblmassavg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblmassunitavg.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblmassavgavg.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Polls the first pro button flag. Once the flag is set, it stops polling and opens a store page
 * through an ACTION_VIEW intent.
 */
public static String  _timerbtnpro1_tick() throws Exception{
IntentWrapper _in = null;
if (_proclicked1==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timerbtnpro1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id=com.talrodex.workingscale");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 };
return "";
}
public static String  _timerbtnpro2_tick() throws Exception{
// Second pro button: stops both sensors and closes the activity.
if (_proclicked2==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timerbtnpro2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._magsensor.StopListening(processBA);
mostCurrent._accelsensor.StopListening(processBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Polls the first review button flag and opens a store page the same way once the flag is set.
 */
public static String  _timerbtnreview1_tick() throws Exception{
IntentWrapper _in = null;
if (_review1clicked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timerbtnreview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_VIEW,"market://details?id=com.talrodex.workingscalefree");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
 };
return "";
}
public static String  _timerbtnreview2_tick() throws Exception{
// Second review button: stops both sensors and closes the activity.
if (_review2clicked==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._timerbtnreview2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._magsensor.StopListening(processBA);
mostCurrent._accelsensor.StopListening(processBA);
mostCurrent._activity.Finish();
 };
return "";
}
/**
 * Registers both listeners under the MF prefix once Start has asked for them. It also pauses clear
 * handling while a run is starting or active.
 */
public static String  _timerbut_tick() throws Exception{
if (_sensorspending==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._accelsensor.StartListening(processBA,"MF");
mostCurrent._magsensor.StartListening(processBA,"MF");
_sensorspending = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._timerclearbut.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Picks up the cycle that _startmeasuring handed over. Disabling itself first means one cycle is
 * not processed twice.
 */
public static String  _timercalc_tick() throws Exception{
if (_calcstate==1) { 
mostCurrent._timercalc.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_computecyclemass(_xvalues,_yvalues,_zvalues,_timestamps);
_updatemassdisplay();
_calcstate = (int) (0);
 };
return "";
}
/**
 * Zeroes both reading labels once a clear has been requested. The stored readings stay unchanged.
 */
public static String  _timerclearbut_tick() throws Exception{
if (_clearrequested) { 
if (_massunit.equals("")) { 
mostCurrent._lblmass.setText((Object)(0.0));
 }else {
mostCurrent._lblmass.setText((Object)(0.0));
 };
if (_massunit.equals("")) { 
mostCurrent._lblmassavg.setText((Object)(0.0));
 }else {
mostCurrent._lblmassavg.setText((Object)(0.0));
 };
_clearrequested = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Tares the scale: the mean of the cycle before the latest one becomes the zero point for later
 * readings.
 */
public static String  _timerresetbut_tick() throws Exception{
if (_resetrequested) { 
_baseline = _previousavg;
_resetrequested = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
}
