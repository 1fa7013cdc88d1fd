/*
 * Key that holds items, a kind character, a weight, a label and a tag. Its hash mixes only the
 * kind, tag and label, so items and weight never change it.
 */
package graphics.model;

import java.util.ArrayList;

import app.ui.helpers.HashHelper;

public final class LookupKey {

	public final ArrayList
		items;
	public final char
		kind;
	public final double
		weight;
	public final String
		label,
		tag;

	/**
	 * The hash is HashHelper.combine of kind*31, 31 and tag, plus item.hashCode(). A null item
	 * throws NullPointerException.
	 */
	public static int combineHash(char kind, String tag, String item)
	{
		return HashHelper.combine
				(
					kind * 31,
					31,
					tag
				)
			+
				item.hashCode();
	} /*combineHash*/

	@Override
	public int hashCode()
	{
		return combineHash(kind, tag, label);
	} /*hashCode*/

	public LookupKey
		(
			ArrayList items,
			char kind,
			double weight,
			String label,
			String tag
		)
	{
		this.items = items;
		this.kind = kind;
		this.weight = weight;
		this.label = label;
		this.tag = tag;
	} /*LookupKey*/

} /*LookupKey*/
