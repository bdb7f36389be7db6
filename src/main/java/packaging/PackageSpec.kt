package packaging

/** A package of native modules and view managers handed to the React host. */
interface PackageSpec
