/*
 * Trainer record holding a numeric id, first, last and nick names, and an image URL. It is
 * compared by value on all five fields, with the id checked first.
 */
package app.program

class Trainer(
    val firstName: String,
    val id: Int,
    val lastName: String,
    val nickName: String,
    val imageUrl: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Trainer) return false
        val otherTrainer = other as Trainer
        // Matching ids alone are not enough: two trainers with the same id but a different
        // nickName or imageUrl are unequal.
        if (this.id != otherTrainer.id) return false
        if (this.firstName != otherTrainer.firstName) return false
        if (this.lastName != otherTrainer.lastName) return false
        if (this.nickName != otherTrainer.nickName) return false
        if (this.imageUrl != otherTrainer.imageUrl) return false
        return true
    }
    override fun hashCode(): Int {
        // The hash starts from the id and then folds in the names and the image with the 31
        // multiplier, in the same order that equals checks them.
        var result = id.hashCode()
        result = firstName.hashCode() + result * 31
        result = lastName.hashCode() + result * 31
        result = nickName.hashCode() + result * 31
        result = imageUrl.hashCode() + result * 31
        return result
    }
    override fun toString(): String {
        // The text form puts the id first, for example "Trainer(id=7, firstName=..., lastName=...,
        // nickName=..., imageUrl=...)".
        val sb = StringBuilder("Trainer(id=")
        sb.append(id)
        sb.append(", firstName=")
        sb.append(firstName)
        sb.append(", lastName=")
        sb.append(lastName)
        sb.append(", nickName=")
        sb.append(nickName)
        sb.append(", imageUrl=")
        sb.append(imageUrl)
        sb.append(")")
        return sb.toString()
    }
}
