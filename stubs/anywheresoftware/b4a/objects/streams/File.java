// Stand-in for the B4A runtime's File: text, lists and maps in the internal folder, and the assets.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
	private static final String ASSETS = "AssetsDir";

	/**
	 * Both classes are empty in this stub, unlike B4A's TextReader and TextWriter, which read and
	 * write lines of text.
	 */
	public static class TextReaderWrapper {
	}

	public static class TextWriterWrapper {
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	private static InputStream open(String dir, String fileName) throws IOException {
		return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
	}

	private static Reader reader(String dir, String fileName) throws IOException {
		return new InputStreamReader(open(dir, fileName), StandardCharsets.UTF_8);
	}

	private static Writer writer(String dir, String fileName) throws IOException {
		return new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8);
	}

	public static boolean Exists(String dir, String fileName) {
		try {
			open(dir, fileName).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean Delete(String dir, String fileName) {
		return new java.io.File(dir, fileName).delete();
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		try (InputStream in = open(dir, fileName)) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static String GetText(String dir, String fileName) throws IOException {
		return ReadString(dir, fileName);
	}

	/** One item a line. */
	public static List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		for (String line : ReadString(dir, fileName).split("\r?\n", -1))
			list.Add(line);
		if (list.getObject().get(list.getObject().size() - 1).equals(""))
			list.getObject().remove(list.getObject().size() - 1);
		return list;
	}

	public static void WriteList(String dir, String fileName, List list) throws IOException {
		try (Writer w = writer(dir, fileName)) {
			for (Object item : list.getObject())
				w.write(BA.ObjectToString(item) + "\n");
		}
	}

	public static Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		try (Reader r = reader(dir, fileName)) {
			p.load(r);
		}
		Map map = new Map();
		map.Initialize();
		map.getObject().putAll(p);
		return map;
	}

	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(BA.ObjectToString(e.getKey()), BA.ObjectToString(e.getValue()));
		try (Writer w = writer(dir, fileName)) {
			p.store(w, null);
		}
	}
}
