package auth.cohort.validation

/** The kinds of school that the student cohort form asks for. */
enum class SchoolType {
    SCHOOL_OR_COLLEGE,
}
