/*
 * Settings go through a lazily loaded map: every getter, setter and save first calls
 * _loadsettings, which reads settings.properties from the internal folder once per process, and
 * changes stay in memory until _savesettings writes the whole map back. _process_globals must run
 * before any of these, because _loadsettings calls IsInitialized on _settings, which starts as
 * null. View state is keyed by each view's index in a depth-first walk of the activity's view
 * tree. So _restorestate puts values back on the right views only when the layout has the same
 * views in the same order as at _savestate.
 */
package com.talrodex.workingscalefree;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

// Code module: the settings (a map kept in a file in the internal folder) and the saved state of an
// activity's views (the text of labels, buttons and edit fields, the checked state of radio and toggle
// buttons, each by its place in the view tree, with the time it was saved).
public class statemanager {
public static Map _settings = null;
public static String _settingsfile = "";
public static String  _process_globals() throws Exception{
// The map is created here but not initialized, so the first _loadsettings call reads the file
// instead of returning early.
_settings = new Map();
_settingsfile = "settings.properties";
return "";
}
public static String  _getsetting(BA _ba,String _key) throws Exception{
return _getsettingordefault(_ba,_key,"");
}
public static String  _getsettingordefault(BA _ba,String _key,String _defaultvalue) throws Exception{
_loadsettings();
// Keys are lowercased on both read and write, so "Mass" and "mass" name one setting; a key that is
// missing gives the default, and a number read back comes out as text through ObjectToString.
return BA.ObjectToString(_settings.GetDefault((Object)(_key.toLowerCase()),(Object)(_defaultvalue)));
}
public static String  _setsetting(BA _ba,String _key,String _value) throws Exception{
_loadsettings();
// The change lives only in memory; a process that ends before _savesettings loses it.
_settings.Put((Object)(_key.toLowerCase()),(Object)(_value));
return "";
}
public static String  _savesettings(BA _ba) throws Exception{
_loadsettings();
// The whole map replaces the file, so keys removed from the map disappear from disk too.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile,_settings);
return "";
}
// the settings file is read on first use after the process starts
private static void  _loadsettings() throws Exception{
// After the first load, or after an empty start, the file is never read again in this process.
if (_settings.IsInitialized()) { 
return;
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile)) { 
_settings = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_settingsfile);
 }else {
// With no file yet, settings start empty and every lookup gives its default.
_settings.Initialize();
 };
}
/**
 * Preorder walk: each child is added before its own children, so a root with children A (holding
 * a1) and B gives [A, a1, B], with indexes 0, 1 and 2.
 */
private static ArrayList<View>  _allviews(ViewGroup _parent,ArrayList<View> _views) throws Exception{
for (int _i = 0; _i < _parent.getChildCount() ; _i++ ) {
_views.add(_parent.getChildAt(_i));
if (_parent.getChildAt(_i) instanceof ViewGroup) { 
_allviews((ViewGroup)(_parent.getChildAt(_i)),_views);
 };
 };
return _views;
}
public static String  _savestate(BA _ba,ActivityWrapper _activity,String _name) throws Exception{
Map _state = null;
ArrayList<View> _views = null;
_state = new Map();
_state.Initialize();
// The save time is stored in milliseconds so that _restorestate can measure the age of the state.
_state.Put((Object)("time"),(Object)(DateTime.getNow()));
_views = _allviews((ViewGroup)(_activity.getObject()),new ArrayList<View>());
for (int _i = 0; _i < _views.size() ; _i++ ) {
// CompoundButton is tested first because it is also a TextView; in the other order, radio and
// toggle buttons would save their label text instead of their checked state.
if (_views.get(_i) instanceof CompoundButton) { 
// Views that are neither kind store nothing, but they still use up an index, so later keys keep
// their position.
_state.Put((Object)("v"+_i),(Object)(((CompoundButton)(_views.get(_i))).isChecked()));
 }else if(_views.get(_i) instanceof TextView) { 
_state.Put((Object)("v"+_i),(Object)(((TextView)(_views.get(_i))).getText().toString()));
 };
 };
// Each name has its own file, name.state, which is overwritten by every save under that name.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name+".state",_state);
return "";
}
public static boolean  _restorestate(BA _ba,ActivityWrapper _activity,String _name,int _validperiodinminutes) throws Exception{
Map _state = null;
ArrayList<View> _views = null;
Object _value = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name+".state")==anywheresoftware.b4a.keywords.Common.False) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
_state = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name+".state");
// The age is compared in milliseconds: 60 minutes gives 60 × 60000 = 3,600,000 ms. A period of
// zero or less turns the check off, so any saved state is used.
if (_validperiodinminutes>0 && DateTime.getNow()-(long)(BA.ObjectToNumber(_state.Get((Object)("time"))))>_validperiodinminutes*60000L) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
_views = _allviews((ViewGroup)(_activity.getObject()),new ArrayList<View>());
for (int _i = 0; _i < _views.size() ; _i++ ) {
// An index with no saved key is skipped, so views beyond the saved ones keep their current values.
_value = _state.Get((Object)("v"+_i));
if (_value==null) { 
continue;
 };
if (_views.get(_i) instanceof CompoundButton) { 
((CompoundButton)(_views.get(_i))).setChecked(BA.ObjectToBoolean(_value));
 }else if(_views.get(_i) instanceof TextView) { 
((TextView)(_views.get(_i))).setText(BA.ObjectToString(_value));
 };
 };
// The result is true whenever the file exists and is fresh enough, even if no view received a
// value.
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _resetstate(BA _ba,String _name) throws Exception{
// After this delete, _restorestate returns false for the name until it is saved again.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_name+".state");
return "";
}
}
