package app.functions;

public interface MarkerSeventeen extends app.lambda.Function {
}
