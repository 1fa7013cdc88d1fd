/*
 * String pair whose behaviour depends on kind, which is fixed by the constructor used. The
 * no-argument constructor gives kind 0, which compares by value against b_2 objects, hashes by XOR
 * and prints "Pair{...}". The two-argument constructor gives kind 1, which keeps Object identity
 * for equals and hashCode and prints "first, second". The first and second fields stay mutable
 * after construction.
 */
package graphics.model;

import l4.b_2;

/**
 A pair of strings.
*/
public final class StringPair {

	public final int
		kind;
	public String
		first,
		second;

	public StringPair()
	{
		this.kind = 0;
	} /*StringPair*/

	public StringPair(String first, String second)
	{
		this.kind = 1;
		this.first = first;
		this.second = second;
	} /*StringPair*/

	@Override
	public boolean equals(Object other)
	{
		switch (this.kind)
        {
            case 0:
                // Only a b_2 can match, never another StringPair. Each field matches by the same
                // reference or by equals called on the b_2 side, so a null there only matches a
                // null field.
                return
                    other instanceof b_2
                &&
                    (
                            ((b_2) other).a == this.first
                        ||
                            ((b_2) other).a != null
                        &&
                            ((b_2) other).a.equals(this.first)
                    )
                &&
                    (
                            ((b_2) other).b == this.second
                        ||
                            ((b_2) other).b != null
                        &&
                            ((b_2) other).b.equals(this.second)
                    );
            default:
                return super.equals(other);
        } /*switch*/
	} /*equals*/

	@Override
	public int hashCode()
	{
		switch (this.kind)
        {
            case 0:
                // Null counts as 0. For example, "a" with null gives 97, and two equal strings
                // give 0 because x ^ x is 0.
                return
                    (this.first == null ? 0 : this.first.hashCode())
                ^
                    (this.second == null ? 0 : this.second.hashCode());
            default:
                return super.hashCode();
        } /*switch*/
	} /*hashCode*/

	@Override
	public String toString()
	{
		switch (this.kind)
        {
            case 0:
                return "Pair{" + this.first + " " + this.second + "}";
            default:
                // Null fields print as "null", giving "null, null" when neither is set.
                return this.first + ", " + this.second;
        } /*switch*/
	} /*toString*/

} /*StringPair*/
