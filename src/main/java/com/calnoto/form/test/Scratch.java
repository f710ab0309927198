/*
 * Prints reflection facts about the ChildTest[] array class.
 */
package com.calnoto.form.test;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

public class Scratch {

	public static void main(String[] args) {

		Class arrayClass = ChildTest[].class;
						
		// Array classes have no public constructors, so this array is empty and the loop prints
		// nothing.
		Constructor[] constructors = arrayClass
				.getConstructors();
		for (int i = 0; i < constructors.length; i++) {
			System.out.println(constructors[i].getName());
		}

		// With component type ChildTest[], this creates a ChildTest[][] of length 5.
		Object array = Array.newInstance(arrayClass, 5);

		System.out.print("Cool: " + array.getClass().getName());
		System.out.println(constructors.length);
		System.out.println(arrayClass.getComponentType().getName());

	}
}
