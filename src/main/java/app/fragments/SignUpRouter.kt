package app.fragments

/**
 * Where the sign-up form's navigation starts from. The create-account screen hands one to its
 * form controller; a screen that sets none uses its own [FragmentHost].
 */
interface SignUpRouter
