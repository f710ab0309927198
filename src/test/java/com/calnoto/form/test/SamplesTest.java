/*
 * Runs each sample program's main method with standard output captured and checks what it printed.
 */
package com.calnoto.form.test;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class SamplesTest {

	/**
	 * System.out is swapped for a buffer and restored in finally, so even when main throws, later
	 * tests print to the real output again.
	 */
	static String run(Class sample) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			// The array is cast to Object so invoke passes it as main's single argument instead of
			// spreading it as the varargs list.
			sample.getMethod("main", String[].class).invoke(null, (Object) new String[0]);
		} finally {
			System.setOut(old);
		}
		return out.toString();
	}

	@Test
	public void sampleOutput() throws Exception {
		String out = run(SampleOutput.class);
		assertTrue(out.contains("<textarea name='address2' type='text' size='40' maxlength='100' rows='5' ></textarea>"));
		assertTrue(out.contains("<input name='id' type='hidden' value='foo' />"));
		assertTrue(out.contains("<option value='2' selected >Two</option>"));
	}

	@Test
	public void postTest() throws Exception {
		assertTrue(run(PostTest.class).contains("value='tester@mail.example' /></td><td class='foo'>&nbsp;Not a valid email address (1)</td>"));
	}

	@Test
	public void parentTest() throws Exception {
		assertTrue(run(ParentTest.class).contains("\nresult: true\n2\n"));
	}

	@Test
	public void simpleBean() throws Exception {
		assertEquals("0\n0\n2\n", run(SimpleBean.class));
	}

	@Test
	public void scratch() throws Exception {
		assertTrue(run(Scratch.class).startsWith("Cool: [[Lcom.calnoto.form.test.ChildTest;0\n"));
	}
}
