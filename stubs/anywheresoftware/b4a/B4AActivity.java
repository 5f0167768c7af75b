// Stand-in for the B4A runtime's B4AActivity: what an activity built by B4A offers its wrapper.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
