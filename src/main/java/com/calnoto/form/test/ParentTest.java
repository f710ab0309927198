/*
 * Runs a demo in which a ParentTest's owner and participants, both ChildTest references, are
 * edited through a FormBean. Options come from three sample children, with labels taken from last
 * names and values from ids. An ObjectPropertyConverter keyed on id turns a chosen id back into a
 * ChildTest. main renders the edit and display HTML, applies a request-style map through
 * updateValue, then renders again so the two outputs can be compared.
 */
package com.calnoto.form.test;

import com.calnoto.form.FormBean;
import com.calnoto.form.converter.Converter;
import com.calnoto.form.converter.ObjectPropertyConverter;
import com.calnoto.form.renderer.DisplayRenderer;
import com.calnoto.form.renderer.FormRenderer;
import com.calnoto.form.util.ConversionUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.beanutils.WrapDynaBean;

/**
 * A rather complicated example of two dependent objects that reference each
 * other in a (very) typical "I think this should work..."
 */
public class ParentTest {

	String groupName;

	String groupTitle;

	String id;

	ChildTest owner;

	ChildTest[] participants;

	/**
	 * Builds a fresh array on every call, so children from separate calls are different objects
	 * even when their ids are equal.
	 */
	public static ChildTest[] getChildren() {

		ChildTest[] children = new ChildTest[3];

		children[0] = new ChildTest();
		children[0].setFirstName("Bob");
		children[0].setLastName("Smith");
		children[0].setId("0");

		children[1] = new ChildTest();
		children[1].setFirstName("Mary");
		children[1].setLastName("Johnson");
		children[1].setId("1");

		children[2] = new ChildTest();
		children[2].setFirstName("Phil");
		children[2].setLastName("Stevens");
		children[2].setId("2");

		return children;
	}

	/**
	 * Mimics a servlet parameter map, where each key holds a String array as submitted form values
	 * do. "owner" selects id "2", and "participants" selects ids "1" and "2".
	 */
	public static Map getMap() {
		Map newMap = new HashMap();

		String[] ownerString = { "2" };
		String[] groupTitle = { "group title!" };
		String[] groupName = { "group name!" };
		String[] selectedChildren = { "1", "2" };

		newMap.put("owner", ownerString);
		newMap.put("groupTitle", groupTitle);
		newMap.put("participants", selectedChildren);

		return newMap;
	}

	public static void main(String[] args) {

		// labels[i] and values[i] come from the same child, so the option order matches: index 1
		// pairs "Johnson" with "1".
		String[] labels = new ConversionUtils().getPropertyAsString(
				getChildren(), "lastName");
		String[] values = new ConversionUtils().getPropertyAsString(
				getChildren(), "id");

		ParentTest myParent = new ParentTest();

		myParent.setParticipants(getChildren());
		// The owner is Mary (id "1") from a separate call, not one of the objects in the
		// participants array.
		myParent.setOwner(getChildren()[1]);

		FormBean myForm = new FormBean(ParentTest.class, new WrapDynaBean(myParent));

		// One converter serves both elements. It keeps only the class and the property name, so
		// sharing it carries no per-element state. For a submitted "2" it returns a new ChildTest
		// with only id "2" set.
		Converter myConverter = new ObjectPropertyConverter(ChildTest.class, "id");

		myForm.getFormElement("owner").setConverter(myConverter);
		myForm.getFormElement("owner").setOptionLabels(labels);
		myForm.getFormElement("owner").setOptionValues(values);

		myForm.getFormElement("multipleselect");

		myForm.getFormElement("participants").setConverter(myConverter);
		myForm.getFormElement("participants").setOptionLabels(labels);
		myForm.getFormElement("participants").setOptionValues(values);

		System.out.println(new FormRenderer(myForm).toHTML());
		System.out.println(new DisplayRenderer(myForm).toHTML());

		System.out.println("result: " + myForm.updateValue(getMap()));

		// Shows which id the owner holds after the update.
		System.out.println(myParent.getOwner().getId());

		// Rendering again after the update shows the bean's new values next to the earlier output.
		System.out.println(new FormRenderer(myForm).toHTML());
		System.out.println(new DisplayRenderer(myForm).toHTML());
	}

	/**
	 * @return Returns the groupName.
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * @param groupName
	 *            The groupName to set.
	 */
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * @return Returns the groupTitle.
	 */
	public String getGroupTitle() {
		return groupTitle;
	}

	/**
	 * @param groupTitle
	 *            The groupTitle to set.
	 */
	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	/**
	 * @return Returns the id.
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id
	 *            The id to set.
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return Returns the owner.
	 */
	public ChildTest getOwner() {
		return owner;
	}

	/**
	 * @param owner
	 *            The owner to set.
	 */
	public void setOwner(ChildTest owner) {
		this.owner = owner;
	}

	/**
	 * @return Returns the participants.
	 */
	public ChildTest[] getParticipants() {
		return participants;
	}

	/**
	 * @param participants
	 *            The participants to set.
	 */
	public void setParticipants(ChildTest[] participants) {
		this.participants = participants;
	}
}
