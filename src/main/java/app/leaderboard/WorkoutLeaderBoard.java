/*
 * Immutable value pairing a list of leaderboard items with a total count; equality, hash and text
 * all use both fields.
 */
package app.leaderboard;

import java.util.List;

public final class WorkoutLeaderBoard {
    public final List<LeaderBoardItem> items;
    public final int totalCount;

    /**
     * The count is stored as given and is independent of items.size().
     */
    public WorkoutLeaderBoard(List<LeaderBoardItem> list, int i) {
        this.items = list;
        this.totalCount = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutLeaderBoard)) {
            return false;
        }
        WorkoutLeaderBoard workoutLeaderBoard = (WorkoutLeaderBoard) obj;
        return this.items.equals(workoutLeaderBoard.items) && this.totalCount == workoutLeaderBoard.totalCount;
    }

    @Override
    public final int hashCode() {
        // Hash is the list's hash times 31 plus the count's hash, matching the two fields equals
        // compares.
        return Integer.hashCode(this.totalCount) + (this.items.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "WorkoutLeaderBoard(items=" + this.items + ", totalCount=" + this.totalCount + ")";
    }
}
