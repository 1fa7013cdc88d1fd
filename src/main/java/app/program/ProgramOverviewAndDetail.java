/*
 * Immutable value object for a program's summary, detail lists, stats, badge and progress. equals
 * compares every field. hashCode folds the fields into one int with multiplier 31 through
 * HashHelper, and toString writes them all in the form ProgramOverviewAndDetail(id=..., ...).
 */
package app.program;

import app.ui.helpers.HashHelper;
import app.strings.BuilderUtil;

import app.ui.helpers.HashHelper;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class ProgramOverviewAndDetail {
    public final String id;
    public final int identifier;
    public final String title;
    public final String description;
    public final int numberOfWeeks;
    public final String skillLevel;
    public final String heroImage;
    public final String trailerUrl;
    /**
     * Compared with Float.compare in equals, so NaN equals NaN while 0.0f and -0.0f do not.
     */
    public final float fitnessLevel;
    public final int numberOfActiveDays;
    public final int minutesPerDayMin;
    public final int minutesPerDayMax;
    public final boolean optedIn;
    public final ArrayList<Section> sections;
    public final ArrayList<Trainer> trainers;
    public final ArrayList<Equipment> equipment;
    public final List<Level> levels;
    public final Stats stats;
    public final Badge badge;
    public final ArrayList<Schedule> recommendedSchedule;
    public final double progress;

    /**
     * The lists are stored as given, without copying, and none of the values is checked for null.
     */
    public ProgramOverviewAndDetail(String id, int identifier, String title, String description, int numberOfWeeks,
                                    String skillLevel, String heroImage, String trailerUrl, float fitnessLevel,
                                    int numberOfActiveDays, int minutesPerDayMin, int minutesPerDayMax, boolean optedIn,
                                    ArrayList sections, ArrayList trainers, ArrayList equipment, List levels,
                                    Stats stats, Badge badge, ArrayList recommendedSchedule, double progress) {
        this.id = id;
        this.identifier = identifier;
        this.title = title;
        this.description = description;
        this.numberOfWeeks = numberOfWeeks;
        this.skillLevel = skillLevel;
        this.heroImage = heroImage;
        this.trailerUrl = trailerUrl;
        this.fitnessLevel = fitnessLevel;
        this.numberOfActiveDays = numberOfActiveDays;
        this.minutesPerDayMin = minutesPerDayMin;
        this.minutesPerDayMax = minutesPerDayMax;
        this.optedIn = optedIn;
        this.sections = sections;
        this.trainers = trainers;
        this.equipment = equipment;
        this.levels = levels;
        this.stats = stats;
        this.badge = badge;
        this.recommendedSchedule = recommendedSchedule;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;

        if (other instanceof ProgramOverviewAndDetail) {
            ProgramOverviewAndDetail detail = (ProgramOverviewAndDetail) other;
            // Fields are called with equals on this object's values, so a null String, list, stats
            // or badge field here throws NullPointerException. progress goes through
            // Double.compare, which treats NaN as equal to itself.
            return this.id.equals(detail.id)
                    && this.identifier == detail.identifier
                    && this.title.equals(detail.title)
                    && this.description.equals(detail.description)
                    && this.numberOfWeeks == detail.numberOfWeeks
                    && this.skillLevel.equals(detail.skillLevel)
                    && this.heroImage.equals(detail.heroImage)
                    && this.trailerUrl.equals(detail.trailerUrl)
                    && Float.compare(this.fitnessLevel, detail.fitnessLevel) == 0
                    && this.numberOfActiveDays == detail.numberOfActiveDays
                    && this.minutesPerDayMin == detail.minutesPerDayMin
                    && this.minutesPerDayMax == detail.minutesPerDayMax
                    && this.optedIn == detail.optedIn
                    && this.sections.equals(detail.sections)
                    && this.trainers.equals(detail.trainers)
                    && this.equipment.equals(detail.equipment)
                    && this.levels.equals(detail.levels)
                    && this.stats.equals(detail.stats)
                    && this.badge.equals(detail.badge)
                    && this.recommendedSchedule.equals(detail.recommendedSchedule)
                    && Double.compare(this.progress, detail.progress) == 0;
        }

        // Any object that is not a ProgramOverviewAndDetail, including null, is unequal.
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step takes the running result, adds the next field's hash and multiplies by 31. For
        // example, if id hashes to 1, result starts at 31; identifier 2 then gives (31 + 2) * 31 =
        // 1023, if mixInt follows the inline pattern used for levels below.
        int result = this.id.hashCode() * 31;
        result = HashHelper.mixValue(HashHelper.mixValue(HashHelper.mixInt(this.identifier, result, 31), 31, this.title), 31, this.description);
        result = HashHelper.mixValue(HashHelper.mixValue(HashHelper.mixValue(HashHelper.mixInt(this.numberOfWeeks, result, 31), 31, this.skillLevel), 31, this.heroImage), 31, this.trailerUrl);
        result = HashHelper.mixFloat(this.fitnessLevel, result, 31);
        result = HashHelper.mixInt(this.numberOfActiveDays, result, 31);
        result = HashHelper.mixInt(this.minutesPerDayMin, result, 31);
        result = HashHelper.mixBoolean(HashHelper.mixInt(this.minutesPerDayMax, result, 31), 31, this.optedIn);
        result = HashHelper.mixHashValue(this.sections, result, 31);
        result = HashHelper.mixHashValue(this.trainers, result, 31);
        result = HashHelper.mixHashValue(this.equipment, result, 31);
        // The levels step is written inline: the list hash is added to the running result and the
        // sum is multiplied by 31. Stats is then folded the same way before the badge value is
        // mixed in.
        result = (this.levels.hashCode() + result) * 31;
        // The badge contributes only through its id field
        result = HashHelper.mixValue((this.stats.hashCode() + result) * 31, 31, this.badge.getEmptyImageUrl());
        result = HashHelper.mixHashValue(this.recommendedSchedule, result, 31);
        // The last field, progress, is added without a final multiply by 31.
        return Double.hashCode(this.progress) + result;
    }

    @Override
    public final String toString() {
        // Each helper call receives values and the labels that follow them, in the order they
        // appear in the output. Each call ends on a label, which the next call's value completes,
        // so the calls cannot be reordered without scrambling the text.
        StringBuilder sb = BuilderUtil.startBuilder(
                "ProgramOverviewAndDetail(id=",
                this.id,
                ", identifier=",
                this.identifier,
                ", title="
        );
        AppUtils.appendStringPair(sb, this.title, ", description=", this.description, ", numberOfWeeks=");
        AppUtils.appendIntAndString(this.numberOfWeeks, ", skillLevel=", this.skillLevel, ", heroImage=", sb);
        AppUtils.appendStringPair(sb, this.heroImage, ", trailerUrl=", this.trailerUrl, ", fitnessLevel=");
        sb.append(this.fitnessLevel);
        sb.append(", numberOfActiveDays=");
        sb.append(this.numberOfActiveDays);
        sb.append(", minutesPerDayMin=");
        // Continues after the ", minutesPerDayMin=" label appended just above, and ends on ",
        // optedIn=" ready for the boolean.
        BuilderUtil.appendIntPair(sb, this.minutesPerDayMin, ", minutesPerDayMax=", this.minutesPerDayMax, ", optedIn=");
        sb.append(this.optedIn);
        sb.append(", sections=");
        sb.append(this.sections);
        sb.append(", trainers=");
        sb.append(this.trainers);
        sb.append(", equipment=");
        sb.append(this.equipment);
        sb.append(", levels=");
        sb.append(this.levels);
        sb.append(", stats=");
        sb.append(this.stats);
        sb.append(", badge=");
        sb.append(this.badge);
        sb.append(", recommendedSchedule=");
        sb.append(this.recommendedSchedule);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(")");
        return sb.toString();
    }
}
