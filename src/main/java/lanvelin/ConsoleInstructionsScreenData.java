/*
 * Value type naming the three Android resources for one instruction step, an image, a title and a
 * description, all as resource ids; equality, hash and text cover all three in that order.
 */
package lanvelin;

import format.ConcatUtil;

import app.ui.helpers.HashHelper;

import strings.BuilderUtil;

public final class ConsoleInstructionsScreenData {
    public final int imageResId;
    public final int setupInstructionTitleResId;
    public final int setupInstructionDescriptionResId;

    /**
     * Ids are stored as given; nothing here checks that they point at resources of the right kind.
     */
    public ConsoleInstructionsScreenData(int i, int i2, int i3) {
        this.imageResId = i;
        this.setupInstructionTitleResId = i2;
        this.setupInstructionDescriptionResId = i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsoleInstructionsScreenData)) {
            return false;
        }
        ConsoleInstructionsScreenData consoleInstructionsScreenData = (ConsoleInstructionsScreenData) obj;
        return this.imageResId == consoleInstructionsScreenData.imageResId && this.setupInstructionTitleResId == consoleInstructionsScreenData.setupInstructionTitleResId && this.setupInstructionDescriptionResId == consoleInstructionsScreenData.setupInstructionDescriptionResId;
    }

    @Override
    public final int hashCode() {
        // The image id's hash times 31 is folded with the title id by HashHelper.hashInt, then the
        // description id's hash is added.
        return Integer.hashCode(this.setupInstructionDescriptionResId) + HashHelper.hashInt(this.setupInstructionTitleResId, Integer.hashCode(this.imageResId) * 31, 31);
    }

    @Override
    public final String toString() {
        int i = this.imageResId;
        int i2 = this.setupInstructionTitleResId;
        int i3 = this.setupInstructionDescriptionResId;
        // ConcatUtil.twoInts writes the first two labelled ids; endWithInt then appends the
        // description id and the closing parenthesis.
        StringBuilder p = ConcatUtil.twoInts("ConsoleInstructionsScreenData(imageResId=", ", setupInstructionTitleResId=", ", setupInstructionDescriptionResId=", i, i2);
        return BuilderUtil.endWithInt(p, i3, ")");
    }
}
