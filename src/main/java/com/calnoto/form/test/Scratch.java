package com.calnoto.form.test;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

public class Scratch {

	public static void main(String[] args) {

		// Array classes are named in JVM descriptor form, like "[Lpkg.Name;", when loaded through
		// Class.forName.
		Class arrayClass = (childTestArrayClass == null
						? (childTestArrayClass = loadClass("[Lcom.calnoto.form.test.ChildTest;"))
						: childTestArrayClass);
						
		// An array class declares no public constructors, so this loop prints nothing and the
		// length below is 0.
		Constructor[] constructors = arrayClass
				.getConstructors();
		for (int i = 0; i < constructors.length; i++) {
			System.out.println(constructors[i].getName());
		}

		// Passing the array class as the component type creates a ChildTest[][] of length 5, not a
		// ChildTest[].
		Object array = Array.newInstance(arrayClass, 5);

		System.out.print("Cool: " + array.getClass().getName());
		System.out.println(constructors.length);
		System.out.println(arrayClass.getComponentType().getName());

	}
    // Used by the expression 'ChildTest[].class'.
    static Class childTestArrayClass;
    /**
     * Wraps a ClassNotFoundException as an Error, so a missing class fails in the same way a
     * missing class literal would.
     */
    static Class loadClass(String className)
    {
    	try {
    		return Class.forName(className);
    	}
    	catch(ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}
