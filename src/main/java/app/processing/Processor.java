package app.processing;

import repository.ConsoleConnectionRepository;

import font.EdgeAdapter;

/**
 * Accepts values and maps them to repositories
 */
public interface Processor {

    /**
     * Implementations supply a descriptor, consume values and map them to repositories.
     */
    EdgeAdapter descriptor();

    void accept(Object value);

    ConsoleConnectionRepository transform(Object value);
}
