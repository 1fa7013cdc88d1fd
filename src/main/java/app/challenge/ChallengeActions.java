package app.challenge;

public interface ChallengeActions {
    String getPrimaryText();
    String getName();
    String getExtraText();
    String getSecondaryText();
    void onPrimaryAction();
    void onSecondaryAction();
}
