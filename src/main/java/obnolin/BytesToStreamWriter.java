package obnolin;

import java.io.IOException;
import java.io.OutputStream;

/**
 *  Delivers bytes to a target OutputStream.
 */
public interface BytesToStreamWriter
{
	/**
	 *  Write the given bytes to the target OutputStream.
	 */
	public int write( byte[] b, int offsetInB, int length, OutputStream out )
		throws IOException;
}
