/*
 * Computes MD5 digests of a byte array, of a string's UTF-8 bytes or of a file's contents, and
 * returns them as 32 lowercase hex characters through HexUtils.toHex. The byte and string forms
 * throw RuntimeException on failure, while the file form prints the error and returns null.
 */
package com.renvefen.wxkeyboad.util;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

/**
 * MD5 计算工具
 */
public class Md5Utils
{

    /** 计算MD5 */
    public static String getMD5(byte[] bytes)
    {
        try
        {
            // 得到jdk提供的md5 实例
            MessageDigest md = MessageDigest.getInstance("MD5");
            // 校验和处理字节数组
            byte[] md5bytes = md.digest(bytes);

            return HexUtils.toHex(md5bytes);
        }
        catch (Exception ex)
        {
            // Wraps any failure, such as a missing MD5 provider, so callers need not handle a
            // checked exception.
            throw new RuntimeException(ex.getMessage(), ex);
        }
    }

    /** 字符转换md5 */
    public static String getStringMD5(final String text)
    {
        // Null, empty or whitespace-only text returns null; otherwise the untrimmed text is
        // hashed, so " a" and "a" give different digests.
        if (text != null && text.trim().length() >= 1)
        {
            try
            {
                return getMD5(text.getBytes("UTF-8"));
            }
            catch (UnsupportedEncodingException ex)
            {
                throw new RuntimeException(ex.getMessage(), ex);
            }
        }
        return null;
    }

    /**
     * 流转化md5
     * @param filePath the filePath
     * @return String md5
     */
    public static String getStreamMD5(final String filePath)
    {
        int bufferSize = 4096;
        BufferedInputStream bis = null;
        MessageDigest digest = null;
        try
        {
            digest = MessageDigest.getInstance("MD5");

            bis = new BufferedInputStream(new FileInputStream(filePath));
            byte[] byteArray = new byte[bufferSize];
            int length = 0;
            // Feeds the file in blocks of up to 4096 bytes; the digest does not depend on where
            // the blocks break.
            while ((length = bis.read(byteArray)) > 0)
            {
                digest.update(byteArray, 0, length);
            }
            bis.close();

            return HexUtils.toHex(digest.digest());
        }
        catch (Exception e)
        {
            // Any failure, including a missing file, is only printed, and the method then falls
            // through to return null.
            e.printStackTrace();
        }
        finally
        {
            try
            {
                // Closes the stream on every path, including when reading failed part way.
                if (bis != null)
                {
                    bis.close();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }
}
