/*
 * Sets the position and size of each view in one screen layout, looking views up by name in the
 * map passed in. Each value comes from the screen width and height, the scale factor, or the edges
 * of views already placed. LS_320x480_1 holds the per-view anchoring rules; LS_general sets the
 * same scale rate and then calls scaleAll on the whole map. Blocks read the geometry of views
 * placed above them, so their order matters: moving a block above a view it reads would use that
 * view's old position. Every key looked up must be in the map, or get returns null and the .vw
 * access throws a NullPointerException.
 */
package com.talrodex.workingscalefree.designerscripts;

public class LS_main
{

    /**
     * Places every view by fixed anchoring rules; width and height are the available layout size,
     * and scale multiplies only the fixed offsets written as 0.0d, 5.0d and 10.0d. All results are
     * cast to int, which drops the fraction, so a left of 9.92 becomes 9. Views such as
     * lblsetunits, lblproversion1 and lblreview are read but never set here, so their current
     * geometry is used as it stands.
     */
    public static void LS_320x480_1(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Sets the rate to 0.3 before any position is computed, the same rate LS_general sets.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
 		//pnlmain 
		views.get("pnlmain").vw.setLeft((int)((0.0d) + (0.0d)*scale));
		// Left 0 and width equal to the full width: with width 320 the zero offsets leave 320 - 0
		// - 0 = 320.
		views.get("pnlmain").vw.setWidth((int)((1 * width) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		views.get("pnlmain").vw.setTop((int)((0.0d) + (0.0d)*scale));
		// Top 0 and height equal to the full height, so pnlmain fills the layout area.
		views.get("pnlmain").vw.setHeight((int)((1 * height) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		//pnlsettings 
		views.get("pnlsettings").vw.setLeft((int)((0.0d) + (0.0d)*scale));
		// pnlsettings gets exactly the same full-area rectangle as pnlmain.
		views.get("pnlsettings").vw.setWidth((int)((1 * width) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		views.get("pnlsettings").vw.setTop((int)((0.0d) + (0.0d)*scale));
		views.get("pnlsettings").vw.setHeight((int)((1 * height) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		//btnstart 
		views.get("btnstart").vw.setTop((int)((0.2d) * height));
		// The top was just set to 20% of height (480 gives 96); this expression keeps the current
		// height, since (96 + h) - 96 = h.
		views.get("btnstart").vw.setHeight((int)(((0.2d) * height + views.get("btnstart").vw.getHeight()) - (0.2d) * height));
		// Left edge at 3.1% of width: 0.031 * 320 = 9.92, truncated to 9. Several views below
		// share this left margin.
		views.get("btnstart").vw.setLeft((int)((0.031d) * width));
		// Width stays unchanged by the same add-then-subtract pattern as the height above.
		views.get("btnstart").vw.setWidth((int)(((0.031d) * width + views.get("btnstart").vw.getWidth()) - (0.031d) * width));
		//btnreset 
		views.get("btnreset").vw.setTop((int)((views.get("btnstart").vw.getTop()) + (0.5d*(views.get("btnstart").vw.getHeight() - views.get("btnreset").vw.getHeight()))));
		// The top just set centres btnreset vertically on btnstart: with btnstart at top 96,
		// height 50 and btnreset height 40, top = 96 + 0.5 * (50 - 40) = 101. This line keeps
		// btnreset's own height.
		views.get("btnreset").vw.setHeight((int)(((views.get("btnstart").vw.getTop()) + (0.5d*(views.get("btnstart").vw.getHeight() - views.get("btnreset").vw.getHeight())) + views.get("btnreset").vw.getHeight()) - ((views.get("btnstart").vw.getTop()) + (0.5d*(views.get("btnstart").vw.getHeight() - views.get("btnreset").vw.getHeight())))));
		// Placed right of btnstart with a 2% gap: left 9, width 100 and screen width 320 give 9 +
		// 100 + 6.4 = 115.4, truncated to 115. btnstart must already be placed.
		views.get("btnreset").vw.setLeft((int)((views.get("btnstart").vw.getLeft() + views.get("btnstart").vw.getWidth()) + (0.02d) * width));
		// Keeps btnreset's own width.
		views.get("btnreset").vw.setWidth((int)(((views.get("btnstart").vw.getLeft() + views.get("btnstart").vw.getWidth()) + (0.02d) * width + views.get("btnreset").vw.getWidth()) - ((views.get("btnstart").vw.getLeft() + views.get("btnstart").vw.getWidth()) + (0.02d) * width)));
		//btnclear 
		views.get("btnclear").vw.setTop(views.get("btnreset").vw.getTop());
		// btnclear takes btnreset's top and height, so it sits on the same row with the same
		// height.
		views.get("btnclear").vw.setHeight((int)((views.get("btnreset").vw.getTop() + views.get("btnreset").vw.getHeight()) - views.get("btnreset").vw.getTop()));
		// Left edge 1% of width past btnreset's right edge, so btnreset must be placed first.
		views.get("btnclear").vw.setLeft((int)((views.get("btnreset").vw.getLeft() + views.get("btnreset").vw.getWidth()) + (0.01d) * width));
		// Keeps btnclear's own width.
		views.get("btnclear").vw.setWidth((int)(((views.get("btnreset").vw.getLeft() + views.get("btnreset").vw.getWidth()) + (0.01d) * width + views.get("btnclear").vw.getWidth()) - ((views.get("btnreset").vw.getLeft() + views.get("btnreset").vw.getWidth()) + (0.01d) * width)));
		//lblstatus 
		views.get("lblstatus").vw.setTop((int)((views.get("btnstart").vw.getTop() + views.get("btnstart").vw.getHeight()) + (0.02d) * height));
		// The top was set 2% of height below btnstart's bottom (96 + 50 + 9.6 = 155.6, truncated
		// to 155); this keeps lblstatus's own height.
		views.get("lblstatus").vw.setHeight((int)(((views.get("btnstart").vw.getTop() + views.get("btnstart").vw.getHeight()) + (0.02d) * height + views.get("lblstatus").vw.getHeight()) - ((views.get("btnstart").vw.getTop() + views.get("btnstart").vw.getHeight()) + (0.02d) * height)));
		// Same 3.1% left margin as btnstart.
		views.get("lblstatus").vw.setLeft((int)((0.031d) * width));
		views.get("lblstatus").vw.setWidth((int)(((0.031d) * width + views.get("lblstatus").vw.getWidth()) - (0.031d) * width));
		//lblstatusval 
		views.get("lblstatusval").vw.setTop((views.get("lblstatus").vw.getTop()));
		// lblstatusval shares lblstatus's top and height.
		views.get("lblstatusval").vw.setHeight((int)((views.get("lblstatus").vw.getTop() + views.get("lblstatus").vw.getHeight()) - views.get("lblstatus").vw.getTop()));
		// Starts exactly at lblstatus's right edge with no gap.
		views.get("lblstatusval").vw.setLeft((int)((views.get("lblstatus").vw.getLeft() + views.get("lblstatus").vw.getWidth())));
		// Keeps lblstatusval's own width.
		views.get("lblstatusval").vw.setWidth((int)(((views.get("lblstatus").vw.getLeft() + views.get("lblstatus").vw.getWidth()) + views.get("lblstatusval").vw.getWidth()) - (views.get("lblstatus").vw.getLeft() + views.get("lblstatus").vw.getWidth())));
		//tgbavg 
		views.get("tgbavg").vw.setLeft((int)(((0.9690000000000001d) * width) - views.get("tgbavg").vw.getWidth()));
		// The left set just above puts tgbavg's right edge at 96.9% of width: with width 320 and a
		// 60-wide view, left = 310.08 - 60 = 250.08, truncated to 250. This expression gives back
		// the view's current width, give or take double rounding before truncation.
		views.get("tgbavg").vw.setWidth((int)(((0.9690000000000001d) * width) - (((0.9690000000000001d) * width) - views.get("tgbavg").vw.getWidth())));
		// tgbavg lines up with the lblstatus row.
		views.get("tgbavg").vw.setTop(views.get("lblstatus").vw.getTop());
		views.get("tgbavg").vw.setHeight((int)((views.get("lblstatus").vw.getTop() + views.get("lblstatus").vw.getHeight()) - views.get("lblstatus").vw.getTop()));
		//lblavg 
		views.get("lblavg").vw.setTop(views.get("lblstatus").vw.getTop());
		views.get("lblavg").vw.setHeight((int)((views.get("lblstatus").vw.getTop() + views.get("lblstatus").vw.getHeight()) - views.get("lblstatus").vw.getTop()));
		// lblavg ends where tgbavg starts, so this must come after tgbavg's left is set; reading
		// it earlier would use tgbavg's old position.
		views.get("lblavg").vw.setLeft((int)((views.get("tgbavg").vw.getLeft()) - views.get("lblavg").vw.getWidth()));
		// Keeps lblavg's own width.
		views.get("lblavg").vw.setWidth((int)((views.get("tgbavg").vw.getLeft()) - ((views.get("tgbavg").vw.getLeft()) - views.get("lblavg").vw.getWidth())));
		//lblinstruction 
		views.get("lblinstruction").vw.setTop((int)((views.get("lblstatus").vw.getTop()) + views.get("lblstatus").vw.getHeight()));
		// The top was set directly under lblstatus with no gap; this keeps lblinstruction's own
		// height.
		views.get("lblinstruction").vw.setHeight((int)(((views.get("lblstatus").vw.getTop()) + views.get("lblstatus").vw.getHeight() + views.get("lblinstruction").vw.getHeight()) - ((views.get("lblstatus").vw.getTop()) + views.get("lblstatus").vw.getHeight())));
		// Takes lblstatus's left edge.
		views.get("lblinstruction").vw.setLeft((int)(views.get("lblstatus").vw.getLeft()));
		// Width equals lblstatus's width, so the two labels form a column.
		views.get("lblinstruction").vw.setWidth((int)((views.get("lblstatus").vw.getLeft() + views.get("lblstatus").vw.getWidth()) - (views.get("lblstatus").vw.getLeft())));
		//lblinstructionval 
		views.get("lblinstructionval").vw.setTop((views.get("lblinstruction").vw.getTop()));
		// lblinstructionval shares lblinstruction's top and height.
		views.get("lblinstructionval").vw.setHeight((int)((views.get("lblinstruction").vw.getTop() + views.get("lblinstruction").vw.getHeight()) - views.get("lblinstruction").vw.getTop()));
		// Left edge copied from lblstatusval, which keeps the value column aligned.
		views.get("lblinstructionval").vw.setLeft((int)(views.get("lblstatusval").vw.getLeft()));
		// Stretches to the 96.9% right margin: with width 320 and a left of 115, width = 310.08 -
		// 115 = 195.08, truncated to 195.
		views.get("lblinstructionval").vw.setWidth((int)(((0.9690000000000001d) * width) - views.get("lblstatusval").vw.getLeft()));
		//prgbar 
		views.get("prgbar").vw.setTop((int)((views.get("lblinstruction").vw.getTop() + views.get("lblinstruction").vw.getHeight()) + (0.01d) * height));
		// The top was set 1% of height below lblinstruction's bottom; this keeps prgbar's height.
		views.get("prgbar").vw.setHeight((int)(((views.get("lblinstruction").vw.getTop() + views.get("lblinstruction").vw.getHeight()) + (0.01d) * height + views.get("prgbar").vw.getHeight()) - ((views.get("lblinstruction").vw.getTop() + views.get("lblinstruction").vw.getHeight()) + (0.01d) * height)));
		// Centres prgbar horizontally from its current width, which is not changed here: 160 - 200
		// / 2 = 60 for a 200-wide bar on a 320-wide layout.
		views.get("prgbar").vw.setLeft((int)((0.5d) * width - views.get("prgbar").vw.getWidth()/2));
		//pnlmass 
		views.get("pnlmass").vw.setLeft((int)((0.5d) * width - views.get("pnlmass").vw.getWidth()/2));
		// pnlmass is centred horizontally like prgbar and starts 1% of height below prgbar's
		// bottom.
		views.get("pnlmass").vw.setTop((int)((views.get("prgbar").vw.getTop() + views.get("prgbar").vw.getHeight()) + (0.01d) * height));
		// Keeps pnlmass's own height.
		views.get("pnlmass").vw.setHeight((int)(((views.get("prgbar").vw.getTop() + views.get("prgbar").vw.getHeight()) + (0.01d) * height + views.get("pnlmass").vw.getHeight()) - ((views.get("prgbar").vw.getTop() + views.get("prgbar").vw.getHeight()) + (0.01d) * height)));
		//lblmassunit 
		views.get("lblmassunit").vw.setTop((views.get("pnlmass").vw.getTop() + views.get("pnlmass").vw.getHeight()) - views.get("lblmassunit").vw.getHeight());
		// The top set above aligns lblmassunit's bottom with pnlmass's bottom; this keeps
		// lblmassunit's own height.
		views.get("lblmassunit").vw.setHeight((int)((views.get("pnlmass").vw.getTop() + views.get("pnlmass").vw.getHeight()) - ((views.get("pnlmass").vw.getTop() + views.get("pnlmass").vw.getHeight()) - views.get("lblmassunit").vw.getHeight())));
		// Right edge aligned with pnlmass's right edge, so lblmassunit sits in pnlmass's
		// bottom-right corner in the same coordinates.
		views.get("lblmassunit").vw.setLeft((views.get("pnlmass").vw.getLeft() + views.get("pnlmass").vw.getWidth()) - views.get("lblmassunit").vw.getWidth());
		// Keeps lblmassunit's own width.
		views.get("lblmassunit").vw.setWidth((int)((views.get("pnlmass").vw.getLeft() + views.get("pnlmass").vw.getWidth()) - ((views.get("pnlmass").vw.getLeft() + views.get("pnlmass").vw.getWidth()) - views.get("lblmassunit").vw.getWidth())));
		//pnlmassavg 
		views.get("pnlmassavg").vw.setLeft((int)((0.5d) * width - views.get("pnlmassavg").vw.getWidth()/2));
		// pnlmassavg is centred horizontally and placed 1% of height below pnlmass, so pnlmass
		// must be placed first.
		views.get("pnlmassavg").vw.setTop((int)((views.get("pnlmass").vw.getTop() + views.get("pnlmass").vw.getHeight()) + (0.01d) * height));
		// Keeps pnlmassavg's own height.
		views.get("pnlmassavg").vw.setHeight((int)(((views.get("pnlmass").vw.getTop() + views.get("pnlmass").vw.getHeight()) + (0.01d) * height + views.get("pnlmassavg").vw.getHeight()) - ((views.get("pnlmass").vw.getTop() + views.get("pnlmass").vw.getHeight()) + (0.01d) * height)));
		//lblmassunitavg 
		views.get("lblmassunitavg").vw.setTop((views.get("pnlmassavg").vw.getTop() + views.get("pnlmassavg").vw.getHeight()) - views.get("lblmassunitavg").vw.getHeight());
		// Bottom-aligned inside pnlmassavg as lblmassunit is with pnlmass; this keeps the label's
		// height.
		views.get("lblmassunitavg").vw.setHeight((int)((views.get("pnlmassavg").vw.getTop() + views.get("pnlmassavg").vw.getHeight()) - ((views.get("pnlmassavg").vw.getTop() + views.get("pnlmassavg").vw.getHeight()) - views.get("lblmassunitavg").vw.getHeight())));
		// Right edge aligned with pnlmassavg's right edge.
		views.get("lblmassunitavg").vw.setLeft((views.get("pnlmassavg").vw.getLeft() + views.get("pnlmassavg").vw.getWidth()) - views.get("lblmassunitavg").vw.getWidth());
		// Keeps lblmassunitavg's own width.
		views.get("lblmassunitavg").vw.setWidth((int)((views.get("pnlmassavg").vw.getLeft() + views.get("pnlmassavg").vw.getWidth()) - ((views.get("pnlmassavg").vw.getLeft() + views.get("pnlmassavg").vw.getWidth()) - views.get("lblmassunitavg").vw.getWidth())));
		//lblmassavgavg 
		views.get("lblmassavgavg").vw.setTop(views.get("pnlmassavg").vw.getTop());
		// Top aligned with pnlmassavg's top; the height works out to lblmassavgavg's own height,
		// since pnlmassavg's top cancels.
		views.get("lblmassavgavg").vw.setHeight((int)((views.get("pnlmassavg").vw.getTop() + views.get("lblmassavgavg").vw.getHeight()) - views.get("pnlmassavg").vw.getTop()));
		// Right-aligned with pnlmassavg, so this label sits in the top-right corner while
		// lblmassunitavg sits in the bottom-right.
		views.get("lblmassavgavg").vw.setLeft((views.get("pnlmassavg").vw.getLeft() + views.get("pnlmassavg").vw.getWidth()) - views.get("lblmassavgavg").vw.getWidth());
		// Keeps lblmassavgavg's own width.
		views.get("lblmassavgavg").vw.setWidth((int)((views.get("pnlmassavg").vw.getLeft() + views.get("pnlmassavg").vw.getWidth()) - ((views.get("pnlmassavg").vw.getLeft() + views.get("pnlmassavg").vw.getWidth()) - views.get("lblmassavgavg").vw.getWidth())));
		//lbltitle1 
		views.get("lbltitle1").vw.setTop((int)((0.02d) * height));
		// The top was set at 2% of height (480 gives 9.6, truncated to 9); this keeps lbltitle1's
		// own height.
		views.get("lbltitle1").vw.setHeight((int)(((0.02d) * height + views.get("lbltitle1").vw.getHeight()) - (0.02d) * height));
		views.get("lbltitle1").vw.setLeft((int)((0.031d) * width));
		// Spans from the 3.1% margin to the 96.9% margin: with width 320, 310.08 - 9.92 = 300.16,
		// truncated to 300.
		views.get("lbltitle1").vw.setWidth((int)(((0.9690000000000001d) * width) - (0.031d) * width));
		//lbltitle2 
		views.get("lbltitle2").vw.setTop((int)((views.get("lbltitle1").vw.getTop()) + views.get("lbltitle1").vw.getHeight()));
		// lbltitle2 starts at lbltitle1's bottom; this keeps lbltitle2's own height.
		views.get("lbltitle2").vw.setHeight((int)(((views.get("lbltitle1").vw.getTop()) + views.get("lbltitle1").vw.getHeight() + views.get("lbltitle2").vw.getHeight()) - ((views.get("lbltitle1").vw.getTop()) + views.get("lbltitle1").vw.getHeight())));
		views.get("lbltitle2").vw.setLeft((int)((0.031d) * width));
		// Uses the same 3.1% to 96.9% span as lbltitle1.
		views.get("lbltitle2").vw.setWidth((int)(((0.9690000000000001d) * width) - (0.031d) * width));
		//pnlcalibmass 
		views.get("pnlcalibmass").vw.setLeft((int)((0.0d) + (0.0d)*scale));
		// Only left and width are set, so pnlcalibmass spans the full width and keeps its vertical
		// geometry.
		views.get("pnlcalibmass").vw.setWidth((int)((1 * width) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		//pnlcalibmassnum 
		views.get("pnlcalibmassnum").vw.setLeft((int)((0.0d) + (0.0d)*scale));
		// Full width, horizontal only, as for pnlcalibmass.
		views.get("pnlcalibmassnum").vw.setWidth((int)((1 * width) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		//pnlsetunits 
		views.get("pnlsetunits").vw.setLeft((int)((0.0d) + (0.0d)*scale));
		// Full width, horizontal only.
		views.get("pnlsetunits").vw.setWidth((int)((1 * width) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		//pnlscreen 
		views.get("pnlscreen").vw.setLeft((int)((0.0d) + (0.0d)*scale));
		// Full width, horizontal only.
		views.get("pnlscreen").vw.setWidth((int)((1 * width) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		//lblcalibmass 
		views.get("lblcalibmass").vw.setLeft((int)((0.0d) + (0.0d)*scale));
		// lblcalibmass becomes full width, which the edittextmass rules below measure from.
		views.get("lblcalibmass").vw.setWidth((int)((1 * width) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		//edittextmass 
		views.get("edittextmass").vw.setLeft((int)((views.get("lblcalibmass").vw.getLeft() + views.get("lblcalibmass").vw.getWidth()) - views.get("edittextmass").vw.getWidth() - (0.02d) * width));
		// The left set just above puts edittextmass's right edge 2% of width inside lblcalibmass's
		// right edge: with lblcalibmass at 0 to 320 and a 100-wide field, left = 320 - 100 - 6.4 =
		// 213.6, truncated to 213. This line keeps the field's width.
		views.get("edittextmass").vw.setWidth((int)(((views.get("lblcalibmass").vw.getLeft() + views.get("lblcalibmass").vw.getWidth()) - (0.02d) * width) - ((views.get("lblcalibmass").vw.getLeft() + views.get("lblcalibmass").vw.getWidth()) - views.get("edittextmass").vw.getWidth() - (0.02d) * width)));
		// Centres the field vertically on lblcalibmass using both heights.
		views.get("edittextmass").vw.setTop((int)((views.get("lblcalibmass").vw.getTop()) + (0.5d*(views.get("lblcalibmass").vw.getHeight() - views.get("edittextmass").vw.getHeight()))));
		// Keeps edittextmass's own height.
		views.get("edittextmass").vw.setHeight((int)(((views.get("lblcalibmass").vw.getTop()) + (0.5d*(views.get("lblcalibmass").vw.getHeight() - views.get("edittextmass").vw.getHeight())) + views.get("edittextmass").vw.getHeight()) - ((views.get("lblcalibmass").vw.getTop()) + (0.5d*(views.get("lblcalibmass").vw.getHeight() - views.get("edittextmass").vw.getHeight())))));
		//lblcalibmassnum 
		views.get("lblcalibmassnum").vw.setLeft((int)((0.0d) + (0.0d)*scale));
		// Full width, so edittextnum can anchor to its right edge.
		views.get("lblcalibmassnum").vw.setWidth((int)((1 * width) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		//edittextnum 
		views.get("edittextnum").vw.setLeft((int)((views.get("lblcalibmassnum").vw.getLeft() + views.get("lblcalibmassnum").vw.getWidth()) - views.get("edittextnum").vw.getWidth() - (0.02d) * width));
		// Same right-aligned, 2% inset rule as edittextmass, measured from lblcalibmassnum.
		views.get("edittextnum").vw.setWidth((int)(((views.get("lblcalibmassnum").vw.getLeft() + views.get("lblcalibmassnum").vw.getWidth()) - (0.02d) * width) - ((views.get("lblcalibmassnum").vw.getLeft() + views.get("lblcalibmassnum").vw.getWidth()) - views.get("edittextnum").vw.getWidth() - (0.02d) * width)));
		// Vertically centred on lblcalibmassnum.
		views.get("edittextnum").vw.setTop((int)((views.get("lblcalibmassnum").vw.getTop()) + (0.5d*(views.get("lblcalibmassnum").vw.getHeight() - views.get("edittextnum").vw.getHeight()))));
		// Keeps edittextnum's own height.
		views.get("edittextnum").vw.setHeight((int)(((views.get("lblcalibmassnum").vw.getTop()) + (0.5d*(views.get("lblcalibmassnum").vw.getHeight() - views.get("edittextnum").vw.getHeight())) + views.get("edittextnum").vw.getHeight()) - ((views.get("lblcalibmassnum").vw.getTop()) + (0.5d*(views.get("lblcalibmassnum").vw.getHeight() - views.get("edittextnum").vw.getHeight())))));
		//radiobutton2 
		views.get("radiobutton2").vw.setLeft((int)((views.get("lblsetunits").vw.getLeft() + views.get("lblsetunits").vw.getWidth()) - views.get("radiobutton2").vw.getWidth() - (5.0d)*scale));
		// The left set above puts radiobutton2's right edge 5 * scale inside lblsetunits's right
		// edge, so 7.5 at scale 1.5. This keeps its width.
		views.get("radiobutton2").vw.setWidth((int)(((views.get("lblsetunits").vw.getLeft() + views.get("lblsetunits").vw.getWidth()) - (5.0d)*scale) - ((views.get("lblsetunits").vw.getLeft() + views.get("lblsetunits").vw.getWidth()) - views.get("radiobutton2").vw.getWidth() - (5.0d)*scale)));
		// The vertical centring on lblsetunits uses radiobutton1's height, not radiobutton2's own.
		views.get("radiobutton2").vw.setTop((int)((views.get("lblsetunits").vw.getTop()) + (0.5d*(views.get("lblsetunits").vw.getHeight() - views.get("radiobutton1").vw.getHeight()))));
		// This height expression works out to radiobutton1's height, so radiobutton2 takes that
		// height.
		views.get("radiobutton2").vw.setHeight((int)(((views.get("lblsetunits").vw.getTop()) + (0.5d*(views.get("lblsetunits").vw.getHeight() - views.get("radiobutton1").vw.getHeight())) + views.get("radiobutton1").vw.getHeight()) - ((views.get("lblsetunits").vw.getTop()) + (0.5d*(views.get("lblsetunits").vw.getHeight() - views.get("radiobutton1").vw.getHeight())))));
		//radiobutton1 
		views.get("radiobutton1").vw.setLeft((views.get("radiobutton2").vw.getLeft()) - views.get("radiobutton1").vw.getWidth());
		// radiobutton1 ends where radiobutton2 starts, so it depends on radiobutton2's left set
		// just above; this keeps radiobutton1's own width.
		views.get("radiobutton1").vw.setWidth((int)((views.get("radiobutton2").vw.getLeft()) - ((views.get("radiobutton2").vw.getLeft()) - views.get("radiobutton1").vw.getWidth())));
		// radiobutton1 is centred on lblsetunits with its own height.
		views.get("radiobutton1").vw.setTop((int)((views.get("lblsetunits").vw.getTop()) + (0.5d*(views.get("lblsetunits").vw.getHeight() - views.get("radiobutton1").vw.getHeight()))));
		views.get("radiobutton1").vw.setHeight((int)(((views.get("lblsetunits").vw.getTop()) + (0.5d*(views.get("lblsetunits").vw.getHeight() - views.get("radiobutton1").vw.getHeight())) + views.get("radiobutton1").vw.getHeight()) - ((views.get("lblsetunits").vw.getTop()) + (0.5d*(views.get("lblsetunits").vw.getHeight() - views.get("radiobutton1").vw.getHeight())))));
		//lblscreen 
		views.get("lblscreen").vw.setLeft((int)((0.0d) + (0.0d)*scale));
		// lblscreen spans the full width, horizontal only.
		views.get("lblscreen").vw.setWidth((int)((1 * width) - (0.0d)*scale - ((0.0d) + (0.0d)*scale)));
		//radiobutton4 
		views.get("radiobutton4").vw.setLeft((int)((views.get("lblsetunits").vw.getLeft() + views.get("lblsetunits").vw.getWidth()) - views.get("radiobutton2").vw.getWidth() - (5.0d)*scale));
		// The left subtracts radiobutton2's width, and this width expression works out to
		// radiobutton2's width, so radiobutton4 takes radiobutton2's horizontal position and size.
		// Its vertical geometry is not touched.
		views.get("radiobutton4").vw.setWidth((int)(((views.get("lblsetunits").vw.getLeft() + views.get("lblsetunits").vw.getWidth()) - (5.0d)*scale) - ((views.get("lblsetunits").vw.getLeft() + views.get("lblsetunits").vw.getWidth()) - views.get("radiobutton2").vw.getWidth() - (5.0d)*scale)));
		//radiobutton3 
		views.get("radiobutton3").vw.setLeft((views.get("radiobutton2").vw.getLeft()) - views.get("radiobutton3").vw.getWidth());
		// radiobutton3's left is measured from radiobutton2's left, not radiobutton4's, and the
		// width expression keeps radiobutton3's own width.
		views.get("radiobutton3").vw.setWidth((int)((views.get("radiobutton2").vw.getLeft()) - ((views.get("radiobutton2").vw.getLeft()) - views.get("radiobutton3").vw.getWidth())));
		//pnlproversion 
		views.get("pnlproversion").vw.setTop((int)((0.5d) * height - views.get("pnlproversion").vw.getHeight()/2));
		// Together with the top above, this centres pnlproversion in the layout from its current
		// size, e.g. 160 - 250 / 2 = 35 for a 250-wide panel at width 320.
		views.get("pnlproversion").vw.setLeft((int)((0.5d) * width - views.get("pnlproversion").vw.getWidth()/2));
		//btnproversion1 
		views.get("btnproversion1").vw.setLeft(views.get("lblproversion1").vw.getLeft());
		// btnproversion1 takes lblproversion1's left edge and keeps its own width.
		views.get("btnproversion1").vw.setWidth((int)((views.get("lblproversion1").vw.getLeft() + views.get("btnproversion1").vw.getWidth()) - views.get("lblproversion1").vw.getLeft()));
		// Placed 10 * scale below lblproversion1's bottom.
		views.get("btnproversion1").vw.setTop((int)((views.get("lblproversion1").vw.getTop() + views.get("lblproversion1").vw.getHeight()) + (10.0d)*scale));
		// Keeps btnproversion1's own height.
		views.get("btnproversion1").vw.setHeight((int)(((views.get("lblproversion1").vw.getTop() + views.get("lblproversion1").vw.getHeight()) + (10.0d)*scale + views.get("btnproversion1").vw.getHeight()) - ((views.get("lblproversion1").vw.getTop() + views.get("lblproversion1").vw.getHeight()) + (10.0d)*scale)));
		//btnproversion2 
		views.get("btnproversion2").vw.setLeft((views.get("lblproversion1").vw.getLeft() + views.get("lblproversion1").vw.getWidth()) - views.get("btnproversion2").vw.getWidth());
		// btnproversion2's right edge is aligned with lblproversion1's right edge, so the two
		// buttons sit at opposite ends under the label.
		views.get("btnproversion2").vw.setWidth((int)((views.get("lblproversion1").vw.getLeft() + views.get("lblproversion1").vw.getWidth()) - ((views.get("lblproversion1").vw.getLeft() + views.get("lblproversion1").vw.getWidth()) - views.get("btnproversion2").vw.getWidth())));
		// Same 10 * scale gap below lblproversion1 as btnproversion1.
		views.get("btnproversion2").vw.setTop((int)((views.get("lblproversion1").vw.getTop() + views.get("lblproversion1").vw.getHeight()) + (10.0d)*scale));
		// Keeps btnproversion2's own height.
		views.get("btnproversion2").vw.setHeight((int)(((views.get("lblproversion1").vw.getTop() + views.get("lblproversion1").vw.getHeight()) + (10.0d)*scale + views.get("btnproversion2").vw.getHeight()) - ((views.get("lblproversion1").vw.getTop() + views.get("lblproversion1").vw.getHeight()) + (10.0d)*scale)));
		//pnlreview 
		views.get("pnlreview").vw.setTop((int)((0.5d) * height - views.get("pnlreview").vw.getHeight()/2));
		// pnlreview is centred in the layout the same way as pnlproversion.
		views.get("pnlreview").vw.setLeft((int)((0.5d) * width - views.get("pnlreview").vw.getWidth()/2));
		//btnreview1 
		views.get("btnreview1").vw.setLeft(views.get("lblreview").vw.getLeft());
		// btnreview1 is left-aligned with lblreview and keeps its width.
		views.get("btnreview1").vw.setWidth((int)((views.get("lblreview").vw.getLeft() + views.get("btnreview1").vw.getWidth()) - views.get("lblreview").vw.getLeft()));
		// Placed 10 * scale under lblreview.
		views.get("btnreview1").vw.setTop((int)((views.get("lblreview").vw.getTop() + views.get("lblreview").vw.getHeight()) + (10.0d)*scale));
		// Keeps btnreview1's own height.
		views.get("btnreview1").vw.setHeight((int)(((views.get("lblreview").vw.getTop() + views.get("lblreview").vw.getHeight()) + (10.0d)*scale + views.get("btnreview1").vw.getHeight()) - ((views.get("lblreview").vw.getTop() + views.get("lblreview").vw.getHeight()) + (10.0d)*scale)));
		//btnreview2 
		views.get("btnreview2").vw.setLeft((views.get("lblreview").vw.getLeft() + views.get("lblreview").vw.getWidth()) - views.get("btnreview2").vw.getWidth());
		// btnreview2 is right-aligned with lblreview, the mirror of btnreview1.
		views.get("btnreview2").vw.setWidth((int)((views.get("lblreview").vw.getLeft() + views.get("lblreview").vw.getWidth()) - ((views.get("lblreview").vw.getLeft() + views.get("lblreview").vw.getWidth()) - views.get("btnreview2").vw.getWidth())));
		// Same 10 * scale gap under lblreview.
		views.get("btnreview2").vw.setTop((int)((views.get("lblreview").vw.getTop() + views.get("lblreview").vw.getHeight()) + (10.0d)*scale));
		// Keeps btnreview2's own height.
		views.get("btnreview2").vw.setHeight((int)(((views.get("lblreview").vw.getTop() + views.get("lblreview").vw.getHeight()) + (10.0d)*scale + views.get("btnreview2").vw.getHeight()) - ((views.get("lblreview").vw.getTop() + views.get("lblreview").vw.getHeight()) + (10.0d)*scale)));
    }

    /**
     * Sets no per-view positions; the width, height and scale parameters are not read, and the
     * whole map is handed to scaleAll.
     */
    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Same 0.3 rate as LS_320x480_1, set before scaleAll is called.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// Scales every view in the map in one call.
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

    }
}
