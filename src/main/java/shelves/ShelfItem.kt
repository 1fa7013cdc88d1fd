package shelves

/**
 * Written new: an item that a home shelf shows (MarketingCard is one); its callers read no member.
 */
interface ShelfItem
