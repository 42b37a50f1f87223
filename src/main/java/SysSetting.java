/*
 * Reads and writes single keys of conf.properties at the root of the class-path output folder,
 * through one lazily created shared instance. The constructor resolves that folder once into a
 * static path, so getInstance must run before getItem or setItem. Both methods reload the whole
 * file on every call, and setItem writes it back with the changed key.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class SysSetting {
	/**
	 * The leading slash supplies the separator when this is appended to filePath.
	 */
	private static String fileName = "/conf.properties";
	private static String filePath;
	private static SysSetting setting;
	private SysSetting(){
        try {
			// The classes folder's own path on every system.
			filePath = new File(SysSetting.class.getClassLoader().getResource("").toURI()).getPath();
            
		} catch (Exception e) {
			e.printStackTrace();
			// Because setting stays null after a failure, the next getInstance call tries again.
			throw new RuntimeException(e);
		}
	}
	public static SysSetting getInstance(){
		if(setting == null){
			setting = new SysSetting();
		}
		return setting;
	}
	
	public void setItem(String key,String value){
		try {
			String old = this.getItem(key);
			// An unchanged value skips the rewrite.
			if(old != null && old.equals(value)){
				return;
			}
			InputStream in = new FileInputStream(filePath+fileName);
			Properties property = new Properties();
			try {
				property.load(in);
			} finally {
				in.close();
			}
			// Opening this stream truncates the file, so the load above must finish first.
			OutputStream out = new FileOutputStream(filePath+fileName);
			property.setProperty(key, value);
			property.store(out,"update key:" + key);
			out.close();
		} catch (Exception e1) {
			e1.printStackTrace();
			throw new RuntimeException(e1);
		}
	}
	
	public String getItem(String key){
		try {
			InputStream in = new FileInputStream(filePath+fileName);
			Properties property = new Properties();
			try {
				property.load(in);
			} finally {
				in.close();
			}
			return property.getProperty(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A missing key and a failed read both return null.
		return null;
	}
	
}
