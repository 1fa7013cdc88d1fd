/*
 * Holds a trainer's first and last name with an optional nickname. Equality and hashing use all
 * three fields, and toString labels the value Trainer1.
 */
package app.graphql

class Trainer2 {
    constructor(firstName: kotlin.String, lastName: kotlin.String, nickname: kotlin.String?) {
        this.firstName = firstName
        this.lastName = lastName
        this.nickname = nickname
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Trainer2) {
            return false
        }
        if (this.firstName != other.firstName) {
            return false
        }
        if (this.lastName != other.lastName) {
            return false
        }
        return this.nickname == other.nickname
    }

    override fun hashCode(): kotlin.Int {
        var result = firstName.hashCode()
        result = result * 31 + lastName.hashCode()
        // A null nickname adds 0, so the hash is then the firstName hash * 961 + the lastName hash
        // * 31.
        result = result * 31 + (nickname?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "Trainer1(firstName=" + firstName + ", lastName=" + lastName + ", nickname=" + nickname + ")"
    }

    val firstName: kotlin.String

    val lastName: kotlin.String

    val nickname: kotlin.String?

}
