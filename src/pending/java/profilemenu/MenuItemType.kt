package profilemenu

/**
 * How a personal info row shows its value: as plain text, masked, or locked against editing.
 */
enum class MenuItemType {
    Simple,
    Encrypted,
    Locked,
}
