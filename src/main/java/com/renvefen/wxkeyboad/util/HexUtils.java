/*
 * Converts numbers and byte arrays to lowercase hexadecimal text, parses such text back into
 * bytes, and lays hex text out as a table of space-separated groups. Every numeric toHex overload
 * goes through toHexDigits, which reads one nibble at a time from the high end. The byte-array
 * forms join the two-character text of each byte. The tablify methods hex-encode their bytes, or
 * take the String overload's text as given, and hand the result to an inner TableFormatter, which
 * is not static and so is built through a HexUtils instance.
 */
package com.renvefen.wxkeyboad.util;

import java.io.IOException;
import java.io.StringReader;

/**
 * 十六进制字符处理工具
 */
public class HexUtils {

	/**
	 * Indexed by a nibble value 0..15, so output is always lowercase.
	 */
	private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * Bit offsets of the 16 nibbles of a long, most significant first; toHexDigits uses only the
	 * last digits entries.
	 */
	private static final int[] shifts = new int[] { 60, 56, 52, 48, 44, 40, 36,
			32, 28, 24, 20, 16, 12, 8, 4, 0 };

	/**
	 * Writes the low digits nibbles of l, highest first. For digits 2 the loop reads shifts[14]
	 * and shifts[15], that is 4 then 0, so a byte -1 sign-extended to all ones still yields "ff";
	 * higher bits are dropped.
	 */
	private static String toHexDigits(long l, int digits) {
		StringBuilder sb = new StringBuilder(digits);
		for (int i = 0; i < digits; i++) {
			int shift = shifts[(16 - digits) + i];
			int val = (int) ((l >> shift) & 0xF);
			sb.append(hexDigits[val]);
		}

		return sb.toString();
	}

	/**
	 * Format data as an ASCII table.
	 * 
	 * @param data the starting data.
	 */
	public static String tablify(byte[] data) {
		// The defaults give 8 groups per line, no prefix and "\n" line ends.
		TableFormatter formatter = new HexUtils().new TableFormatter();
		String hexStr = toHex(data);
		return formatter.format(hexStr);
	}

	/**
	 * Format data as an ASCII table.
	 * 
	 * @param data the starting data.
	 * @param size the size.
	 */
	public static String tablify(byte[] data, int size) {
		TableFormatter formatter = new HexUtils().new TableFormatter(size);
		String hexStr = toHex(data);
		return formatter.format(hexStr);

	}

	/**
	 * Format data as an ASCII table.
	 * 
	 * @param data the starting data.
	 * @param size the size.
	 * @param prefix the prefix phrase before each line.
	 */
	public static String tablify(byte[] data, final int size,
			final String prefix) {
		TableFormatter formatter = new HexUtils().new TableFormatter(size,
				prefix);
		String hexStr = toHex(data);
		return formatter.format(hexStr);
	}

	/**
	 * Format data as an ASCII table.
	 * 
	 * @param data the starting data.
	 * @param size the size.
	 * @param prefix the prefix phrase before each line.
	 * @param separator the separator between fields.
	 */
	public static String tablify(String data, final int size,
			final String prefix, final String separator) {
		TableFormatter formatter = new HexUtils().new TableFormatter(size,
				prefix, separator);
		return formatter.format(data);
	}

	/**
	 * 将字节转换成十六进制字符串
	 */
	public static String toHex(byte b) {
		return toHexDigits(b, 2);
	}

	/**
	 * 将short转换成十六进制字符串
	 */
	public static String toHex(short s) {
		return toHexDigits(s, 4);
	}

	/**
	 * 将int转换成十六进制字符串
	 */
	public static String toHex(int i) {
		return toHexDigits(i, 8);
	}

	/**
	 * 将long转换成十六进制字符串
	 */
	public static String toHex(long l) {
		return toHexDigits(l, 16);
	}

	/**
	 * 将字节数组转换为十六进制字符串.
	 * 
	 * @param ba 字节数组 的值.
	 */
	public static String toHex(byte[] ba) {
		// Encodes the whole array at two characters per byte; an empty array gives "".
		return toHex(ba, 0, ba.length);
	}

	/**
	 * 将字节数组转换为十六进制字符串.
	 * 
	 * @param ba 字节数组 的值.
	 * @param start 起始位置.
	 * @param len 长度.
	 */
	public static String toHex(byte[] ba, int start, int len) {
		StringBuilder sb = new StringBuilder();
		// There is no bounds check, so a range past the array end fails with
		// ArrayIndexOutOfBoundsException at ba[i].
		int end = start + len;
		for (int i = start; i < end; i++) {
			sb.append(toHex(ba[i]));
		}

		return sb.toString();
	}

	/**
	 * 将十六进制字符串还原成字节数组
	 */
	public static byte[] restoreBytes(String hexStr) {
		// Two characters make one byte, so with an odd length the last character is ignored.
		byte[] btArr = new byte[hexStr.length() / 2];
		for (int j = 0; j < btArr.length; j++) {
			int i1 = hexStr.charAt(j * 2);
			int i2 = hexStr.charAt(j * 2 + 1);
			i1 = hexValue(i1);
			i2 = hexValue(i2);
			// Any non-hex character makes the whole result null rather than a partial array.
			if ((i1 == -1) || (i2 == -1)) {
				return null;
			}
			// The high nibble is shifted into place and the low nibble added; for "7f" that is
			// 0x70 + 15 = 0x7f.
			btArr[j] = ((byte) (i1 << 4));
			btArr[j] += ((byte) i2);
		}
		return btArr;
	}

	/**
	 * Maps the ASCII codes of '0'-'9', 'a'-'f' and 'A'-'F' to 0..15, so parsing accepts either
	 * case; anything else gives -1.
	 */
	private static int hexValue(int i) {
		if ((i >= 48) && (i <= 57)) {
			return i - 48;
		}
		if ((i >= 97) && (i <= 102)) {
			return i - 97 + 10;
		}
		if ((i >= 65) && (i <= 70)) {
			return i - 65 + 10;
		}
		return -1;
	}

	/**
	 格式化 TableFormatter
	 */
	class TableFormatter {

		/**
		 * Counts 4-character groups, not bytes, and each group holds two bytes of hex, so the
		 * default 8 gives 16 bytes per line.
		 */
		private int bytesPerLine = 8;
		private String prefix = "";
		private String lineSeparator = "\n";

		public TableFormatter() {
		}
		public TableFormatter(int bytesPerLine) {
			this(bytesPerLine, "", "\n");
		}
		public TableFormatter(int bytesPerLine, String prefix) {
			this(bytesPerLine, prefix, "\n");
		}
		public TableFormatter(int bytesPerLine, String prefix, String separator) {
			this.bytesPerLine = bytesPerLine;
			this.prefix = prefix;
			this.lineSeparator = separator;
		}

		private boolean readChunk(StringBuilder sb, StringReader reader)
				throws IOException {
			// Reads up to four characters and adds them plus a space to the line; it returns true
			// only for a full group, so a short or empty read ends the table.
			char[] chunk = new char[4];
			int read = reader.read(chunk);
			if (read == -1) {
				return false;
			}
			sb.append(chunk, 0, read);
			sb.append(" ");
			return (read == 4);
		}

		private boolean appendLine(StringBuilder sb, StringReader reader)
				throws IOException {
			boolean chunksLeft = true;
			StringBuilder line = new StringBuilder();
			for (int i = 0; i < bytesPerLine; i++) {
				chunksLeft = readChunk(line, reader);
				if (!chunksLeft) {
					break;
				}
			}
			// A line is written only if it got at least one group, so input whose length is a
			// multiple of the line width produces no empty trailing line.
			if (line.length() > 0) {
				sb.append(prefix).append(line).append(lineSeparator);
			}
			return chunksLeft;
		}

		public String format(String hexString) {
			StringReader reader = new StringReader(hexString);
			// 分配初始空间
			StringBuilder sb = new StringBuilder(hexString.length() * 2);
			// Keeps writing lines until one ends short. Tracing "0011223344" with the defaults:
			// the groups are "0011" and "2233", then "44" reads only 2 characters, so the single
			// line "0011 2233 44 " is written and the loop stops; empty input writes nothing and
			// returns "".
			try {
				while (appendLine(sb, reader));
			} catch (IOException e) {
				// ignore; reader.read will never actually raise an IOException
			}
			return sb.toString();
		}

	}
	
}
