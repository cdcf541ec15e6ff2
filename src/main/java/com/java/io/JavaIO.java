package com.java.io;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;

/** Static helpers for folders, text and XML files, and objects kept as XML with XStream. */
public class JavaIO {

	public static final String USER_DIR = System.getProperty("user.dir");
	public static final String SEPARATOR = File.separator;

	public static void createLocalFolder(String name) {
		createFolder(USER_DIR + SEPARATOR + name);
	}

	public static void deleteLocalFolder(String name) {
		deleteFolder(USER_DIR + SEPARATOR + name);
	}

	/** Creates the folder with its missing parents. */
	public static void createFolder(String path) {
		// An existing folder is left as it is, so repeated calls are harmless.
		new File(path).mkdirs();
	}

	/** Deletes the folder and everything it holds. */
	public static void deleteFolder(String path) {
		// listFiles gives null for a plain file or a missing path, so the recursion stops there
		// and that path is deleted directly.
		File[] children = new File(path).listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFolder(child.getPath());
			}
		}
		// Children go first because File.delete removes only an empty folder.
		new File(path).delete();
	}

	public static boolean exist(String path) {
		return new File(path).exists();
	}

	/** Writes the content to dir/fileName, creating dir when missing; append adds to the file, else replaces it. */
	public static void createTextFile(String dir, String fileName, String content, boolean append) {
		createFolder(dir);
		// CREATE makes a missing file, and TRUNCATE_EXISTING empties an old one so shorter new
		// content leaves no tail of the old text.
		StandardOpenOption mode = append ? StandardOpenOption.APPEND : StandardOpenOption.TRUNCATE_EXISTING;
		try {
			Files.write(new File(dir, fileName).toPath(), content.getBytes(StandardCharsets.UTF_8),
					StandardOpenOption.CREATE, StandardOpenOption.WRITE, mode);
		} catch (IOException e) {
			// Wrapped so that callers need no throws clause.
			throw new UncheckedIOException(e);
		}
	}

	public static String openTextFile(String path) {
		try {
			// Decodes as UTF-8 to match how createTextFile encodes.
			return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static void createXMLFile(String dir, String fileName, String xml, boolean append) {
		createTextFile(dir, fileName, xml, append);
	}

	public static String openXMLFile(String path) {
		return openTextFile(path);
	}

	public static void saveObjectToXML(String dir, String fileName, Object object, boolean append) {
		// Writing uses an unconfigured XStream; only reading limits the types.
		createXMLFile(dir, fileName, new XStream().toXML(object), append);
	}

	/** Loads only XStream's standard types, the models classes and the given types; any other type is refused. */
	public static Object getObjectFromXML(String path, Class<?>... types) {
		XStream xstream = new XStream();
		// After default security, only the models wildcard and the given types are allowed;
		// fromXML throws ForbiddenClassException for anything else.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] {"models.*"});
		xstream.allowTypes(types);
		return xstream.fromXML(openXMLFile(path));
	}

	public static void renameFile(String dir, String oldName, String newName) {
		new File(dir, oldName).renameTo(new File(dir, newName));
	}

	public static void deleteFile(String path) {
		new File(path).delete();
	}

	/** Moves fromDir/fileName into toDir, creating toDir when missing and replacing a file of that name there. */
	public static void moveFile(String fromDir, String toDir, String fileName) throws IOException {
		createFolder(toDir);
		// Unlike the text helpers, IOException reaches the caller here unwrapped.
		Files.move(new File(fromDir, fileName).toPath(), new File(toDir, fileName).toPath(),
				StandardCopyOption.REPLACE_EXISTING);
	}
}
