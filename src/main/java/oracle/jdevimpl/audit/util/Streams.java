/*
 * Static copy helpers for byte and character streams. The unbounded forms loop until read reports
 * end of stream. The sized and buffer-filling forms loop until an exact count has been
 * transferred, and throw IOException if the input ends first. No helper closes or flushes either
 * stream.
 */
package oracle.jdevimpl.audit.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class Streams
{
  public static void copy(InputStream is, OutputStream os)
    throws IOException
  {
    // Allocates a 4096-byte scratch buffer on each call.
    copy(is, os, new byte[4 * 1024]);
  }

  public static void copy(InputStream is, OutputStream os, byte[] buffer)
    throws IOException
  {
    for (int size; (size = is.read(buffer)) >= 0;)
      os.write(buffer, 0, size);
  }
  
  /**
   * Copies exactly size bytes without reading past them: with size 10000 and a 4096-byte buffer,
   * it requests 4096, 4096, then 1808.
   */
  public static void copy(InputStream is, OutputStream os, long size, byte[] buffer)
    throws IOException
  {
    int requestedSize = buffer.length;

    for (long remainder = size; remainder > 0;)
    {
      // The request shrinks only for the last partial chunk, so input beyond size stays unread.
      if (requestedSize > remainder)
        requestedSize = (int)remainder;

      int actualSize = is.read(buffer, 0, requestedSize);

      if (actualSize < 0)
        throw new IOException("actual size short " + remainder + " of " + size + " expected");

      remainder -= actualSize;

      os.write(buffer, 0, actualSize);
    }
  }

  public static void copy(InputStream is, byte[] buffer)
    throws IOException
  {
    copy(is, buffer, 0, buffer.length);
  }
  
  /**
   * Fills buffer from offset for size bytes, moving count forward by each partial read until
   * remainder reaches zero.
   */
  private static void copy(InputStream is, byte[] buffer, int offset, int size)
    throws IOException
  {
    int actualSize;
    
    for (int count = offset, remainder = size; remainder > 0; remainder -= actualSize)
    {
      actualSize = is.read(buffer, count, remainder);

      if (actualSize < 0)
        throw new IOException("actual size short " + remainder + " of " + size + " expected");

      count += actualSize;
    }
  }

  /**
   * The character forms mirror the byte forms and default to a 4096-char buffer.
   */
  public static void copy(Reader is, Writer os)
    throws IOException
  {
    copy(is, os, new char[4 * 1024]);
  }
  
  public static void copy(Reader is, Writer os, char[] buffer)
    throws IOException
  {
    for (int size; (size = is.read(buffer)) >= 0;)
      os.write(buffer, 0, size);
  }

  public static void copy(Reader is, char[] buffer)
    throws IOException
  {
    copy(is, buffer, 0, buffer.length);
  }
  
  private static void copy(Reader is, char[] buffer, int offset, int size)
    throws IOException
  {
    int actualSize;
    
    for (int count = offset, remainder = size; remainder > 0; remainder -= actualSize)
    {
      actualSize = is.read(buffer, count, remainder);

      if (actualSize < 0)
        throw new IOException("actual size short " + remainder + " of " + size + " expected");

      count += actualSize;
    }
  }
}
